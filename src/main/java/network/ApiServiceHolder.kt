package network

import com.lanreren.ecoa.app.network.ApiService

object ApiServiceHolder {
    // The property accessors get other JVM names, so that setApiService/getApiService below stay
    // callable beside the property form `ApiServiceHolder.apiService`.
    @get:JvmName("currentApiService") @set:JvmName("replaceApiService")
    lateinit var apiService: ApiService

    fun isInitialized(): Boolean = ::apiService.isInitialized

    fun setApiService(apiService: ApiService) {
        this.apiService = apiService
    }

    fun getApiService(): ApiService {
        return apiService
    }
}
