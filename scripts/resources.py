#!/usr/bin/env python3
"""Build step (run by the pom in generate-sources): unpacks the AARs in target/aar, puts their classes on the class
path (target/classes), compiles the app's and the libraries' resources with Debian's aapt into
target/resources.ap_, pins the app's resources to the ids of the committed R.java (and fails when aapt gives
another), writes the libraries' R classes and the test_config.properties through which Robolectric finds the
resources."""
import hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
AARS = os.path.join(TARGET, 'aar')
UNPACKED = os.path.join(TARGET, 'aar-unpacked')
CLASSES = os.path.join(TARGET, 'classes')
APP_RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
R_JAVA = os.path.join(BASE, 'src/main/java/com/dalrotra/invoice/R.java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APK = os.path.join(TARGET, 'resources.ap_')
R_OUT = os.path.join(TARGET, 'generated-sources/r')
PACKAGE = 'com.dalrotra.invoice'
TYPE_IDS = {'array': 0x03, 'attr': 0x04, 'color': 0x06, 'dimen': 0x07, 'drawable': 0x08, 'font': 0x09, 'id': 0x0a,
            'layout': 0x0d, 'menu': 0x0f, 'mipmap': 0x10, 'string': 0x12, 'style': 0x13, 'xml': 0x15}


def unpack():
    """Each AAR into target/aar-unpacked/NAME; classes.jar and libs/*.jar into target/classes."""
    libs = []
    for aar in sorted(os.listdir(AARS)):
        if not aar.endswith('.aar'):
            continue
        out = os.path.join(UNPACKED, aar[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
                z.extractall(out)
            fix_library_res(os.path.join(out, 'res'))
        for root, _, files in os.walk(out):
            for f in files:
                if f.endswith('.jar'):
                    with zipfile.ZipFile(os.path.join(root, f)) as z:
                        z.extractall(CLASSES, [n for n in z.namelist()
                                             if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
        package = re.search(r'package="([^"]+)"', read(os.path.join(out, 'AndroidManifest.xml'))).group(1)
        libs.append((out, package))
    return libs


def fix_library_res(res):
    """What aapt 1 cannot read in these libraries' resources, written as it reads it."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        if re.search(r'-v(3[0-9])\b', d):
            shutil.rmtree(os.path.join(res, d))
    referenced, declared = set(), set()
    for root, _, files in os.walk(res):
        for f in files:
            path = os.path.join(root, f)
            if not f.endswith('.xml'):
                continue
            text = read(path)
            referenced.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', text))
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            declared.update(re.findall(r'type="id" name="([^"]+)"', new))
            if new != text:
                write(path, new)
    missing = sorted(referenced - declared)
    if missing:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        write(os.path.join(res, 'values', 'ids_referenced.xml'),
              '<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % n for n in missing) + '</resources>\n')


def committed_r():
    """{(type, name): value} and the styleable arrays of the committed R.java."""
    text = read(R_JAVA)
    values, arrays, kind = {}, {}, None
    for m in re.finditer(r'class (\w+) \{|int (\w+) = (\d+);|int\[\] (\w+) = new int\[\] \{([^}]*)\}', text):
        if m.group(1):
            kind = m.group(1)
        elif m.group(2):
            values[(kind, m.group(2))] = int(m.group(3))
        else:
            arrays[m.group(4)] = [int(v) for v in m.group(5).replace(',', ' ').split()]
    return values, arrays


def symbols(path):
    """aapt's R.txt: {(type, name): value} and the styleable arrays."""
    values, arrays = {}, {}
    for line in read(path).splitlines():
        parts = line.split(None, 3)
        if parts[0] == 'int[]':
            arrays[parts[2]] = [int(v, 16) for v in re.findall(r'0x[0-9a-f]+', parts[3])]
        else:
            values[(parts[1], parts[2])] = int(parts[3], 0)
    return values, arrays


def aapt(res_dirs, libs, apk, symbols_dir):
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-F', apk, '--output-text-symbols', symbols_dir, '-m', '-J', symbols_dir]
    for d in res_dirs + [os.path.join(out, 'res') for out, _ in libs if os.path.isdir(os.path.join(out, 'res'))]:
        cmd += ['-S', d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit('aapt failed:\n' + result.stderr)
    return symbols(os.path.join(symbols_dir, 'R.txt'))


def public_xml(committed, defined, style_names):
    """Pins every committed resource that is defined; every other type gets one entry on a free type id, so that
    no type but attr takes type id 1."""
    lines, ids = [], []
    for (kind, name), value in sorted(committed.items(), key=lambda kv: kv[1]):
        if kind == 'styleable':
            continue
        if kind == 'id':
            ids.append(name)
        elif (kind, name) not in defined:
            continue
        real = style_names.get(name, name) if kind == 'style' else name
        lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, real, value))
    free = [t for t in range(2, 0x20) if t not in TYPE_IDS.values()]
    for kind in sorted({k for k, _ in defined} - set(TYPE_IDS) - {'styleable'}):
        name = min(n for k, n in defined if k == kind)
        lines.append('<public type="%s" name="%s" id="0x7f%02x0000"/>' % (kind, name, free.pop(0)))
    return ('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
            + ''.join('<item type="id" name="%s"/>\n' % n for n in ids) + '\n'.join(lines) + '\n</resources>\n')


def library_r_classes(libs, values, arrays):
    """Each library's R class with the names of its own R.txt and the values of the whole table."""
    shutil.rmtree(R_OUT, ignore_errors=True)
    for out, package in libs:
        r_txt = os.path.join(out, 'R.txt')
        if package == PACKAGE or not os.path.isfile(r_txt):
            continue
        own_values, own_arrays = symbols(r_txt)
        kinds = sorted({k for k, _ in own_values} | ({'styleable'} if own_arrays else set()))
        body = []
        for kind in kinds:
            body.append('  public static final class %s {' % kind)
            for (k, name) in sorted(own_values):
                if k == kind:
                    value = values.get((k, name))
                    if value is not None:
                        body.append('    public static final int %s = 0x%x;' % (name, value))
            if kind == 'styleable':
                for name in sorted(own_arrays):
                    if name in arrays:
                        body.append('    public static final int[] %s = { %s };'
                                    % (name, ', '.join('0x%x' % v for v in arrays[name])))
            body.append('  }')
        path = os.path.join(R_OUT, package.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        write(path, 'package %s;\n\npublic final class R {\n%s\n}\n' % (package, '\n'.join(body)))


def check(committed, committed_arrays, values, arrays):
    wrong = ['%s.%s: R.java has 0x%x, aapt gave %s' % (k, n, v, hex(values[(k, n)]) if (k, n) in values else 'none')
             for (k, n), v in sorted(committed.items())
             if k != 'styleable' and values.get((k, n)) != v]
    wrong += ['styleable.%s differs' % n for n, v in committed_arrays.items() if arrays.get(n) != v]
    wrong += ['styleable.%s differs' % n for (k, n), v in committed.items()
              if k == 'styleable' and values.get((k, n)) != v]
    if wrong:
        sys.exit('resource ids differ from the committed R.java:\n  ' + '\n  '.join(wrong))


def stamp(libs):
    h = hashlib.sha1()
    for top in [APP_RES, MANIFEST, R_JAVA, __file__] + [AARS]:
        for root, _, files in os.walk(top) if os.path.isdir(top) else [(os.path.dirname(top), [], [os.path.basename(top)])]:
            for f in sorted(files):
                p = os.path.join(root, f)
                h.update(('%s %d %d' % (p, os.path.getsize(p), os.path.getmtime(p))).encode())
    return h.hexdigest()


def main():
    os.makedirs(CLASSES, exist_ok=True)
    libs = unpack()
    # material first: its styles build on appcompat's
    libs.sort(key=lambda lib: (lib[1] != 'com.google.android.material', lib[1]))
    stamp_file = os.path.join(TARGET, 'resources.stamp')
    current = stamp(libs)
    if os.path.isfile(APK) and os.path.isfile(stamp_file) and read(stamp_file) == current:
        return
    committed, committed_arrays = committed_r()
    work = os.path.join(TARGET, 'aapt')
    shutil.rmtree(work, ignore_errors=True)
    defined, _ = aapt([APP_RES], libs, os.path.join(work, 'first.ap_'), os.path.join(work, 'first'))
    app_res = os.path.join(work, 'res')
    shutil.copytree(APP_RES, app_res)
    style_names = {}
    for root, _, files in os.walk(app_res):
        for f in [f for f in files if f.endswith('.xml')]:
            for name in re.findall(r'<style name="([^"]+)"', read(os.path.join(root, f))):
                style_names[name.replace('.', '_')] = name
    os.makedirs(os.path.join(app_res, 'values'), exist_ok=True)
    write(os.path.join(app_res, 'values', 'public.xml'), public_xml(committed, defined, style_names))
    values, arrays = aapt([app_res], libs, APK, os.path.join(work, 'final'))
    check(committed, committed_arrays, values, arrays)
    library_r_classes(libs, values, arrays)
    config = os.path.join(CLASSES, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    write(config, 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
          % (APK, MANIFEST, PACKAGE))
    write(stamp_file, current)


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


if __name__ == '__main__':
    main()
