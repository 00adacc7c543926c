#!/usr/bin/env python3
"""Build step that stands in for the Android Gradle plugin (run by Maven in generate-sources).

  android_prep.py <basedir> <build dir> <app package> [excluded source paths...]

1. Copies src/main/java to <build dir>/android/src, leaving out the original R$*.java id tables
   (aapt's R takes their place) and the source paths the pom still excludes.
2. Unpacks every AAR Maven resolved: classes into <build dir>/classes (test-only AARs
   into test-classes) and res/ for aapt, with three patches aapt v1 needs.
3. Pins every resource the project defines that the original R$*.java files name to its
   original id (a generated public.xml), so numeric ids in the code stay right.
4. Links the manifest, all res and src/main/assets with aapt v1 against Debian's framework-res.apk, writes R for
   the app, for com.lanreren.common and com.lanreren.update (the project's own symbols) and for
   each library (its own symbols, at the app's final ids).
5. Writes Robolectric's com/android/tools/test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
PROJECT_PACKAGES = ["com.lanreren.common", "com.lanreren.update"]
R_TABLE_PACKAGES = ["com/lanreren/ecoa", "com/lanreren/common", "com/lanreren/update"]
TEST_ONLY_AARS = ("monitor-", "espresso-idling-resource-")

basedir = os.path.abspath(sys.argv[1])
target = os.path.abspath(sys.argv[2])
app_package = sys.argv[3]
excluded = [e.strip("/") for arg in sys.argv[4:] for e in arg.split() if e.strip()]
out = os.path.join(target, "android")
java_src = os.path.join(basedir, "src", "main", "java")
res_dir = os.path.join(basedir, "src", "main", "res")
manifest = os.path.join(basedir, "src", "main", "AndroidManifest.xml")


def copy_sources():
    dest = os.path.join(out, "src")
    shutil.rmtree(dest, ignore_errors=True)

    def ignore(folder, names):
        rel = os.path.relpath(folder, java_src)
        skipped = set()
        for name in names:
            path = os.path.normpath(os.path.join(rel, name)).replace(os.sep, "/")
            if name.startswith("R$") and name.endswith(".java"):
                skipped.add(name)
            elif any(path == e or path.startswith(e + "/") for e in excluded):
                skipped.add(name)
        return skipped

    shutil.copytree(java_src, dest, ignore=ignore)


def read_paths(name):
    path = os.path.join(out, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def patch_library_res(res):
    for folder, _, files in os.walk(res):
        kind = os.path.basename(folder)
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(folder, f)
            text = open(path, encoding="utf-8").read()
            new = text
            if kind.startswith("values"):
                new = re.sub(r"<id name=", '<item type="id" name=', new)
                new = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", new)
                new = re.sub(r'(<attr name="android:[A-Za-z]+") format="[^"]*"', r"\1", new)
            elif kind.startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def unpack_aars():
    """Returns [(aar dir, package)] in Maven's order; library res goes to aapt in that order."""
    main = read_paths("aars-main.txt")
    test = [p for p in read_paths("aars-test.txt") if p not in main]
    libs = []
    for aar in main + test:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(out, "aars", name)
        stamp = os.path.join(dest, ".stamp")
        classes_out = os.path.join(target, "test-classes" if aar in test else "classes")
        fresh = not (os.path.exists(stamp) and os.path.exists(classes_out)
                     and os.path.getmtime(stamp) >= os.path.getmtime(aar))
        if fresh:
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libdir = os.path.join(dest, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            os.makedirs(classes_out, exist_ok=True)
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith((".class", ".kotlin_module")):
                                z.extract(entry, classes_out)
            if os.path.isdir(os.path.join(dest, "res")):
                patch_library_res(os.path.join(dest, "res"))
            open(stamp, "w").close()
        package = None
        aar_manifest = os.path.join(dest, "AndroidManifest.xml")
        if os.path.exists(aar_manifest):
            package = ET.parse(aar_manifest).getroot().get("package")
        if aar in main or name.startswith(TEST_ONLY_AARS):
            libs.append((dest, package))
    return libs


def project_resources():
    """(type, R name) of every resource src/main/res defines, and R name -> resource name."""
    defined = set()
    res_names = {}
    ids_in_values = set()
    if not os.path.isdir(res_dir):
        return defined, res_names, ids_in_values
    for folder in sorted(os.listdir(res_dir)):
        kind = folder.split("-")[0]
        path = os.path.join(res_dir, folder)
        for f in sorted(os.listdir(path)):
            file_path = os.path.join(path, f)
            if kind == "values":
                for child in ET.parse(file_path).getroot():
                    name = child.get("name")
                    if not name:
                        continue
                    tag = child.tag
                    if tag == "item":
                        tag = child.get("type")
                    elif tag in ("string-array", "integer-array"):
                        tag = "array"
                    elif tag == "declare-styleable":
                        defined.add(("styleable", name))
                        for attr in child.iter("attr"):
                            if not attr.get("name").startswith("android:"):
                                defined.add(("attr", attr.get("name")))
                        continue
                    rname = name.replace(".", "_")
                    defined.add((tag, rname))
                    res_names[(tag, rname)] = name
                    if tag == "id":
                        ids_in_values.add(rname)
            else:
                defined.add((kind, f.split(".")[0]))
                if f.endswith(".xml"):
                    for new_id in re.findall(r'"@\+id/([A-Za-z0-9_]+)"', open(file_path, encoding="utf-8").read()):
                        defined.add(("id", new_id))
    return defined, res_names, ids_in_values


def original_ids():
    ids = {}
    for pkg in R_TABLE_PACKAGES:
        folder = os.path.join(java_src, pkg)
        if not os.path.isdir(folder):
            continue
        for f in os.listdir(folder):
            m = re.match(r"R\$(\w+)\.java$", f)
            if not m or m.group(1) == "styleable":
                continue
            text = open(os.path.join(folder, f), encoding="utf-8").read()
            for name, value in re.findall(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+)", text):
                ids[(m.group(1), name)] = value
    return ids


def write_pins(defined, res_names, ids_in_values):
    pin_dir = os.path.join(out, "res-pin", "values")
    shutil.rmtree(os.path.dirname(pin_dir), ignore_errors=True)
    os.makedirs(pin_dir)
    public, new_ids = [], []
    for (kind, name), value in sorted(original_ids().items(), key=lambda kv: kv[1]):
        # aapt v1 requires attr to be the package's first type (0x01); the original ids put
        # anim at 0x01 and attr at 0x04, so those two types are left to aapt. No code names an
        # anim or attr id by number; R.styleable arrays come from aapt's own attr ids.
        if (kind, name) not in defined or kind in ("anim", "attr"):
            continue
        public.append('  <public type="%s" name="%s" id="%s"/>' % (kind, res_names.get((kind, name), name), value))
        if kind == "id" and name not in ids_in_values:
            new_ids.append('  <item type="id" name="%s"/>' % name)
    with open(os.path.join(pin_dir, "public.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(public))
    with open(os.path.join(pin_dir, "ids.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(new_ids))
    return os.path.dirname(pin_dir)


def run_aapt(pin_res, libs):
    gen = os.path.join(out, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", pin_res]
    if os.path.isdir(res_dir):
        cmd += ["-S", res_dir]
    for dest, _ in libs:
        if os.path.isdir(os.path.join(dest, "res")):
            cmd += ["-S", os.path.join(dest, "res")]
    assets = os.path.join(basedir, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK_RES, "-J", gen, "--output-text-symbols", out,
            "-F", os.path.join(out, "resources.apk")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    return gen


def parse_r_txt(path):
    entries = []
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return entries


def write_r(gen, package, symbols, final_values):
    by_type = {}
    for kind, name in symbols:
        if (kind, name) in final_values:
            by_type.setdefault(kind, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_type):
        lines.append("  public static final class %s {" % kind)
        for name in sorted(set(by_type[kind])):
            java_type, value = final_values[(kind, name)]
            if java_type == "int[]":
                lines.append("    public static final int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static final int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def write_r_classes(gen, libs, defined):
    app_entries = parse_r_txt(os.path.join(out, "R.txt"))
    final_values = {(kind, name): (java_type, value) for java_type, kind, name, value in app_entries}
    project = set()
    for kind, name in defined:
        project.add((kind, name))
        if kind == "styleable":
            for java_type, k, n, v in app_entries:
                if k == "styleable" and java_type == "int" and n.startswith(name + "_"):
                    project.add((k, n))
    for package in PROJECT_PACKAGES:
        write_r(gen, package, project, final_values)
    lib_symbols = {}
    for dest, package in libs:
        r_txt = os.path.join(dest, "R.txt")
        if not package or package == app_package or not os.path.exists(r_txt):
            continue
        symbols = lib_symbols.setdefault(package, set())
        for _, kind, name, _ in parse_r_txt(r_txt):
            symbols.add((kind, name))
    for package, symbols in lib_symbols.items():
        write_r(gen, package, symbols, final_values)


def write_test_config():
    folder = os.path.join(out, "test-config", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % os.path.join(out, "resources.apk"))
        f.write("android_custom_package=%s\n" % app_package)


def main():
    os.makedirs(out, exist_ok=True)
    copy_sources()
    libs = unpack_aars()
    defined, res_names, ids_in_values = project_resources()
    pin_res = write_pins(defined, res_names, ids_in_values)
    gen = run_aapt(pin_res, libs)
    write_r_classes(gen, libs, defined)
    write_test_config()


if __name__ == "__main__":
    main()
