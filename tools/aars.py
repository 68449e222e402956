#!/usr/bin/env python3
"""Unpacks target/aars/*.aar into target/classes, converts their res/ for aapt v1, runs aapt."""
import glob, os, re, shutil, subprocess, sys, zipfile

T = "target"
CLASSES, UNPACK, RES = T + "/classes", T + "/aar", T + "/aar-res"
MANIFEST, APP_RES, ASSETS = "src/main/AndroidManifest.xml", "src/main/res", "src/main/assets"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.brabetra.gmh"


def unpack(aar, stem):
    dest = os.path.join(UNPACK, stem)
    if not os.path.isdir(dest):
        zipfile.ZipFile(aar).extractall(dest + ".tmp")
        os.rename(dest + ".tmp", dest)
    stamp = os.path.join(CLASSES, ".aars", stem)
    if not os.path.exists(stamp):
        for jar in [dest + "/classes.jar"] + sorted(glob.glob(dest + "/libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(CLASSES, [n for n in z.namelist() if not re.match(
                        r"META-INF/(MANIFEST\.MF|versions/)|(.*/)?module-info\.class$", n)])
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, "w").close()
    return dest


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
STYLEABLE = re.compile(r"<declare-styleable\b.*?</declare-styleable>", re.S)


def convert_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = MACRO.sub("", text)

    def styleable(m):
        s = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
        return s.replace('name="android:lStar"', 'name="android_lStar"')
    return STYLEABLE.sub(styleable, text)


def convert(src, dest, macros):
    for d in sorted(os.listdir(src)):
        v = re.search(r"-v(\d+)(-|$)", d)
        if v and int(v.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, o = os.path.join(src, d, f), os.path.join(dest, d, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, o)
                continue
            text = open(s, encoding="utf-8").read()
            while "@macro/" in text:
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            if d.startswith("values"):
                text = convert_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(o, "w", encoding="utf-8").write(text)


def write_r(gen, packages):
    """Rewrites the app's R without comments and each library's R with only its R.txt symbols."""
    path = os.path.join(gen, APP_PACKAGE.replace(".", "/"), "R.java")
    text = re.sub(r"/\*.*?\*/", "", open(path).read(), flags=re.S)
    fields = {}
    for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
        for typ, name, val in re.findall(r"public static final (int(?:\[\])?) (\w+)\s*=\s*(\{[^}]*\}|[^;]+);", body):
            fields[(cls, name)] = (typ, " ".join(val.split()))

    def source(pkg, keys):
        out = ["package %s;\npublic final class R {" % pkg]
        for cls in sorted({c for c, _ in keys}):
            out.append("  public static final class %s {" % cls)
            for c, n in keys:
                if c == cls:
                    typ, val = fields.get((c, n.strip("{"))) or (("int[]", "{}") if "{" in n else ("int", "0"))
                    out.append("    public static final %s %s = %s;" % (typ, n.strip("{"), val))
            out.append("  }")
        return "\n".join(out) + "\n}\n"
    open(path, "w").write(source(APP_PACKAGE, list(fields)))
    for pkg, rtxt in packages.items():
        keys = []
        for line in open(rtxt):
            t, c, n = line.split()[:3]
            keys.append((c, n + "{" if t == "int[]" else n))
        open(os.path.join(gen, pkg.replace(".", "/"), "R.java"), "w").write(source(pkg, keys))


def main():
    res_dirs, packages, macros = [], [], {}
    aars = sorted(glob.glob(T + "/aars/*.aar"))
    dests = [(unpack(a, os.path.basename(a)[:-4]), os.path.basename(a)[:-4]) for a in aars]
    for dest, _ in dests:
        for f in glob.glob(dest + "/res/values*/*.xml"):
            macros.update(MACRO.findall(open(f, encoding="utf-8").read()))
    for dest, stem in dests:
        out = os.path.join(RES, stem)
        if os.path.isdir(dest + "/res") and os.listdir(dest + "/res"):
            if not os.path.isdir(out):
                convert(dest + "/res", out + ".tmp", macros)
                os.rename(out + ".tmp", out)
            res_dirs.append(out)
        rtxt = dest + "/R.txt"
        if os.path.exists(rtxt) and os.path.getsize(rtxt):
            pkg = re.search(r'package="([^"]+)"', open(dest + "/AndroidManifest.xml").read()).group(1)
            if pkg != APP_PACKAGE and pkg not in dict(packages):
                packages.append((pkg, rtxt))
    extra = os.path.join(RES, "_extra/values")
    os.makedirs(extra, exist_ok=True)
    open(extra + "/attrs.xml", "w").write(
        '<resources><attr name="android_lStar" format="float"/></resources>\n')
    gen = T + "/generated-sources/r"
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", T + "/resources.ap_"]
    for d in ([APP_RES] if os.path.isdir(APP_RES) else []) + res_dirs + [os.path.dirname(extra)]:
        cmd += ["-S", d]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    if packages:
        cmd += ["--extra-packages", ":".join(p for p, _ in packages)]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    write_r(gen, dict(packages))
    cfg = T + "/test-classes/com/android/tools"
    os.makedirs(cfg, exist_ok=True)
    with open(cfg + "/test_config.properties", "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.abspath(MANIFEST), os.path.abspath(T + "/resources.ap_"), APP_PACKAGE))


if __name__ == "__main__":
    main()
