#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that the dependency plugin listed,
puts their classes on the class path (target/classes, test-only ones in target/test-classes),
merges their assets with the app's, compiles all resources with Debian's aapt into
target/resources.ap_ and writes R for the app and for every AAR package."""
import os, re, shutil, subprocess, sys, zipfile

base = sys.argv[1]
target = os.path.join(base, "target")
work = os.path.join(target, "aars")
gen = os.path.join(target, "generated-sources", "r")
assets = os.path.join(target, "merged-assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def listed(name):
    with open(os.path.join(target, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack(aar, classes):
    folder = os.path.join(work, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(folder)
    jars = [os.path.join(folder, "classes.jar")]
    libs = os.path.join(folder, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
    return folder


def fix_res(res):
    # aapt v1 refuses these forms that the newer Android build tools accept
    def no_format(m):
        return re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                      lambda a: re.sub(r'\s*format="[^"]*"', "", a.group(0)), m.group(0))
    for root, _, files in os.walk(res):
        values = os.path.basename(root).startswith("values")
        for name in files:
            path = os.path.join(root, name)
            if not name.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if values:
                changed = re.sub(r"<declare-styleable.*?</declare-styleable>", no_format, text, flags=re.S)
                changed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', changed)
            else:
                changed = text.replace('"@id/', '"@+id/')
            if changed != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(changed)


def package_of(folder):
    with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def symbols(path):
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.split(" ", 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, wanted, ids):
    kinds = {}
    for (kind, name) in wanted:
        if (kind, name) in ids:
            kinds.setdefault(kind, []).append((name, ids[(kind, name)]))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(kinds):
        lines.append("  public static final class %s {" % kind)
        for name, (java_type, value) in sorted(kinds[kind]):
            lines.append("    public static %s %s = %s;" % (java_type, name, value))
        lines.append("  }")
    lines.append("}")
    out = os.path.join(gen, *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    for folder in (work, gen, assets):
        shutil.rmtree(folder, ignore_errors=True)
    runtime = listed("aar-runtime.txt")
    test_only = [a for a in listed("aar-test.txt") if a not in runtime]
    classes = os.path.join(target, "classes")
    folders = [unpack(a, classes) for a in runtime]
    for a in test_only:
        unpack(a, os.path.join(target, "test-classes"))

    app_assets = os.path.join(base, "src", "main", "assets")
    shutil.copytree(app_assets, assets) if os.path.isdir(app_assets) else os.makedirs(assets)
    command = ["aapt", "package", "-f", "--auto-add-overlay", "-M",
               os.path.join(base, "src", "main", "AndroidManifest.xml"),
               "-S", os.path.join(base, "src", "main", "res")]
    for folder in folders:
        if os.path.isdir(os.path.join(folder, "res")):
            fix_res(os.path.join(folder, "res"))
            command += ["-S", os.path.join(folder, "res")]
        if os.path.isdir(os.path.join(folder, "assets")):
            shutil.copytree(os.path.join(folder, "assets"), assets, dirs_exist_ok=True)
    os.makedirs(gen)
    command += ["-I", FRAMEWORK, "-A", assets, "-J", gen, "--output-text-symbols", target,
                "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(command, check=True)

    ids = symbols(os.path.join(target, "R.txt"))
    packages = {}
    for folder in folders:
        r_txt = os.path.join(folder, "R.txt")
        if os.path.exists(r_txt):
            packages.setdefault(package_of(folder), {}).update(symbols(r_txt))
    for package, wanted in packages.items():
        write_r(package, wanted, ids)


main()
