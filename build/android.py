#!/usr/bin/env python3
"""Android steps that Maven has no plugin for; called by the poms through exec-maven-plugin.

  android.py libs AARS_DIR MODULE_TARGET
      Unzips each AAR: classes.jar and libs/*.jar into MODULE_TARGET/classes, and res/, R.txt and
      AndroidManifest.xml into MODULE_TARGET/aar/<name>/ for the app's resource step.
  android.py app ROOT
      Lays out the app's sources for the compilers (every file of src/main/java but those named in
      build/excluded-sources.txt), compiles src/main/res, stubs/*/res and the libraries' res with
      Debian's aapt into target/res.apk, writes R for the app (aapt) and for each library (from its
      R.txt, with the app's ids), and tells Robolectric where the apk and manifest are.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'app.valvovan.android'


def libs(aars, target):
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aars, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, 'aar', name)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    jar = os.path.join(out, entry)
                    z.extract(entry, out)
                    with zipfile.ZipFile(jar) as j:
                        for e in j.namelist():
                            if not (e.startswith('META-INF/') and not e.endswith('.kotlin_module')):
                                j.extract(e, classes)
                elif entry.startswith('res/') or entry in ('R.txt', 'AndroidManifest.xml'):
                    z.extract(entry, out)


def source_farm(root, out):
    """Links every source file but the excluded ones into out: the Kotlin plugin has no excludes."""
    patterns = [l.strip() for l in open(os.path.join(root, 'build/excluded-sources.txt'))
                if l.strip() and not l.startswith('#')]
    src = os.path.join(root, 'src/main/java')
    wanted = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                continue
            wanted.add(rel)
            if not os.path.islink(os.path.join(out, rel)):
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                os.symlink(os.path.join(d, f), os.path.join(out, rel))
    for d, _, files in os.walk(out):
        for f in files:
            if os.path.relpath(os.path.join(d, f), out) not in wanted:
                os.remove(os.path.join(d, f))


def fix_res(src, out):
    """Copies a res folder with the changes aapt v1 (Android 10) needs."""
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    macros = {}
    for d in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            continue
        kind = 'xml' if d == 'navigation' else d
        os.makedirs(os.path.join(out, kind), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(out, kind, f))
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            if not d.startswith('values'):
                text = text.replace('"@id/', '"@+id/').replace('@navigation/', '@xml/')
            open(os.path.join(out, kind, f), 'w', encoding='utf-8').write(text)
    return macros


def inline_macros(out, macros):
    for path in glob.glob(os.path.join(out, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        if '@macro/' in text:
            for _ in range(3):
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            open(path, 'w', encoding='utf-8').write(text)


def read_symbols(path):
    syms = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def library_r(package, lib_syms, app_syms, out):
    classes = {}
    for (kind, name), (jtype, _) in lib_syms.items():
        value = app_syms.get((kind, name)) or app_syms.get((kind, name.replace('_android_', '_')))
        if value is None:
            continue
        decl = ('public static int[] %s = %s;' % (name, value[1]) if jtype == 'int[]'
                else 'public static int %s = %s;' % (name, value[1]))
        classes.setdefault(kind, []).append(decl)
    path = os.path.join(out, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind in sorted(classes):
            f.write('  public static final class %s {\n    %s\n  }\n' % (kind, '\n    '.join(classes[kind])))
        f.write('}\n')


def sync(new, old):
    """Moves the generated sources into place, leaving files whose text did not change untouched."""
    for d, _, files in os.walk(new):
        for f in files:
            src = os.path.join(d, f)
            dst = os.path.join(old, os.path.relpath(src, new))
            if not os.path.exists(dst) or open(dst).read() != open(src).read():
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy(src, dst)


def app(root):
    target = os.path.join(root, 'target')
    source_farm(root, os.path.join(target, 'src'))
    res_dirs, macros, lib_packages = [], {}, {}
    stamp = os.path.join(target, 'aar-res', '.stamp')
    fresh = not os.path.exists(stamp)
    for lib in sorted(glob.glob(os.path.join(root, 'libs/target/aar/*'))):
        name = os.path.basename(lib)
        manifest = open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.exists(os.path.join(lib, 'R.txt')) and os.path.getsize(os.path.join(lib, 'R.txt')):
            lib_packages.setdefault(package, []).append(os.path.join(lib, 'R.txt'))
        if os.path.isdir(os.path.join(lib, 'res')) and os.listdir(os.path.join(lib, 'res')):
            out = os.path.join(target, 'aar-res', name)
            if fresh:
                macros.update(fix_res(os.path.join(lib, 'res'), out))
            res_dirs.append(out)
    if fresh:
        for out in res_dirs:
            inline_macros(out, macros)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, 'w').close()
    own = [os.path.join(root, 'src/main/res')] + sorted(glob.glob(os.path.join(root, 'stubs/*/res')))
    own_out = []
    for i, res in enumerate(own):
        out = os.path.join(target, 'own-res', str(i))
        fix_res(res, out)
        own_out.append(out)
    gen = os.path.join(target, 'generated-sources/r')
    fresh_gen = os.path.join(target, 'r-new')
    shutil.rmtree(fresh_gen, ignore_errors=True)
    os.makedirs(fresh_gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-F', os.path.join(target, 'res.apk'), '-J', fresh_gen, '--output-text-symbols', target,
           '--extra-packages', 'sh.tyy.wheelpicker']
    for d in own_out + res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    app_syms = read_symbols(os.path.join(target, 'R.txt'))
    for package, txts in lib_packages.items():
        if package in (APP_PACKAGE, 'sh.tyy.wheelpicker'):
            continue
        syms = {}
        for t in txts:
            syms.update(read_symbols(t))
        library_r(package, syms, app_syms, fresh_gen)
    sync(fresh_gen, gen)
    config = os.path.join(target, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' % (
            os.path.join(target, 'res.apk'), os.path.join(root, 'src/main/AndroidManifest.xml'), APP_PACKAGE))


if __name__ == '__main__':
    if sys.argv[1] == 'libs':
        libs(sys.argv[2], sys.argv[3])
    else:
        app(os.path.abspath(sys.argv[2]))
