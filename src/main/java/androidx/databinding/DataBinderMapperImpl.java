package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil instantiates by name. The data-binding annotation
 * processor would generate it; here it is written by hand and merges the app's own mapper, which
 * brings in the common, update and base-adapter mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanreren.ecoa.DataBinderMapperImpl());
  }
}
