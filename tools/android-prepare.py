#!/usr/bin/env python3
"""Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs:
    android-prepare.py BASEDIR TARGETDIR APP_PACKAGE ANDROID_ALL_JAR [OWN_R_PACKAGES (colon-separated)]

0. Links the sources that the build compiles into target/src-included: src/main/java minus the patterns of
   tools/excluded-sources.txt (the one exclusion list), plus stubs/lib (stand-ins for libraries not served).

1. Explodes every AAR. classes.jar and libs/*.jar go into target/classes (main AARs) or
   target/test-classes (test-only AARs); META-INF/*.kotlin_module files are renamed per AAR so none collide
   (the Kotlin compiler needs them to find top-level functions).
2. Copies every AAR's res/ with fixes for Debian's aapt (v1, Android 10): `<id name=..>` -> `<item type="id">`,
   `<macro>` inlined, no `format` on android: attrs inside declare-styleable, `@id/` -> `@+id/` outside values.
3. Builds target/android/framework-supplement.apk: an 'android' package (id 0x01) that declares the framework
   resources newer than framework-res.apk (API 29) which the AARs use (android:attr/lStar, ...), with their
   real ids read from android.R$* in the android-all jar.
4. aapt package: app res first (wins), then all AAR res; R.java for the app package and (--extra-packages)
   for every AAR package that has resources; output target/android/resources.ap_.
5. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

base, target, pkg, android_all = sys.argv[1:5]
own_r = [p for p in (sys.argv[5] if len(sys.argv) > 5 else '').split(':') if p]
FW = '/usr/share/android-framework-res/framework-res.apk'
work = os.path.join(target, 'android')
gen = os.path.join(target, 'generated-sources', 'r')

def die(msg):
    sys.exit('android-prepare: ' + msg)

if not shutil.which('aapt') or not os.path.exists(FW):
    die('needs Debian packages: apt-get install -y aapt android-framework-res')

# ---------------------------------------------------------------- 0. the sources that compile
import fnmatch
src_in = os.path.join(target, 'src-included')
shutil.rmtree(src_in, ignore_errors=True)
patterns = []
for line in open(os.path.join(base, 'tools', 'excluded-sources.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        patterns.append(line[:-1] + '**' if line.endswith('/') else line)
used_patterns, linked = set(), 0
for top in (os.path.join(base, 'src', 'main', 'java'), os.path.join(base, 'stubs', 'lib')):
    for d, _, files in os.walk(top):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            full = os.path.join(d, f)
            rel = os.path.relpath(full, top).replace(os.sep, '/')
            hit = next((p for p in patterns if fnmatch.fnmatchcase(rel, p)), None)
            if hit and top.endswith('java'):
                used_patterns.add(hit)
                continue
            out = os.path.join(src_in, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            os.symlink(full, out)
            linked += 1
for p in patterns:
    if p not in used_patterns:
        print(f'android-prepare: WARNING exclusion matches nothing: {p}')
print(f'android-prepare: {linked} source files linked into {src_in}')

# ---------------------------------------------------------------- 1. classes
def explode(scope, dest):
    aars = sorted(glob.glob(os.path.join(target, 'aars', scope, '*.aar')))
    stamp = os.path.join(work, f'explode-{scope}.stamp')
    sig = hashlib.sha1('\n'.join(f'{a}:{os.path.getsize(a)}' for a in aars).encode()).hexdigest()
    same = os.path.exists(stamp) and open(stamp).read() == sig
    dirs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(work, 'aar', scope, name)
        dirs.append(d)
        if same:
            continue
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        for jar in [os.path.join(d, 'classes.jar')] + sorted(glob.glob(os.path.join(d, 'libs', '*.jar'))):
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for info in z.infolist():
                    n = info.filename
                    if n.endswith('/') or n == 'META-INF/MANIFEST.MF':
                        continue
                    if n.startswith('META-INF/') and n.endswith('.kotlin_module'):
                        n = f'META-INF/{name}__{os.path.basename(n)}'
                    out = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with z.open(info) as src, open(out, 'wb') as dst:
                        shutil.copyfileobj(src, dst)
    open(stamp, 'w').write(sig)
    return dirs

os.makedirs(work, exist_ok=True)
main_dirs = explode('main', os.path.join(target, 'classes'))
test_dirs = explode('test', os.path.join(target, 'test-classes'))

# ---------------------------------------------------------------- 2. res fixes for aapt v1
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
def all_xml(res):
    return [p for p in glob.glob(os.path.join(res, '*', '*.xml'))]

lib_res = []
for d in main_dirs:
    r = os.path.join(d, 'res')
    if os.path.isdir(r) and os.listdir(r):
        lib_res.append((os.path.basename(d), r))

macros = {}
for _, r in lib_res:
    for p in glob.glob(os.path.join(r, 'values*', '*.xml')):
        for n, v in MACRO.findall(open(p, encoding='utf-8').read()):
            macros[n] = v.strip()

def fix(text):
    text = MACRO.sub('', text)
    for _ in range(10):
        if '@macro/' not in text:
            break
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # aapt2 accepts a fraction inside <dimen>, aapt v1 only with an explicit format
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    # redefining the format of a framework attr is an error for aapt v1
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    return text

fixed_root = os.path.join(work, 'res')
shutil.rmtree(fixed_root, ignore_errors=True)
res_dirs = [os.path.join(base, 'src', 'main', 'res')]
for name, r in lib_res:
    dst = os.path.join(fixed_root, name)
    shutil.copytree(r, dst)
    for p in all_xml(dst):
        t = open(p, encoding='utf-8').read()
        f = fix(t)
        if not os.path.basename(os.path.dirname(p)).startswith('values'):
            f = f.replace('"@id/', '"@+id/')      # aapt v1 rejects forward @id/ references in layouts
        if f != t:
            open(p, 'w', encoding='utf-8').write(f)
    res_dirs.append(dst)

# ---------------------------------------------------------------- 3. framework supplement
fw_dump = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout
have = set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+):', fw_dump))
used = set()
for d in res_dirs:
    for p in all_xml(d):
        t = open(p, encoding='utf-8').read()
        used |= {('attr', n) for n in re.findall(r'name="android:([\w]+)"', t)}
        used |= {('attr', n) for n in re.findall(r'\sandroid:(\w+)\s*=', t)}
        used |= {('attr', n) for n in re.findall(r'\?android:(?:attr/)?(\w+)', t)}
        used |= set(re.findall(r'@android:(\w+)/([\w.]+)', t))
missing = sorted((t, n) for t, n in used if f'{t}/{n}' not in have)
sup_args = []
if missing:
    ids = {}
    for t in sorted({t for t, _ in missing}):
        out = subprocess.run(['javap', '-constants', '-cp', android_all, f'android.R${t}'],
                             capture_output=True, text=True).stdout
        for n, v in re.findall(r'public static final int (\w+) = (-?\d+);', out):
            ids[(t, n)] = int(v) & 0xffffffff
    sup = os.path.join(work, 'framework-supplement')
    os.makedirs(os.path.join(sup, 'res', 'values'), exist_ok=True)
    defs, pubs, unknown = [], [], []
    for t, n in missing:
        i = ids.get((t, n.replace('.', '_')))
        if i is None:
            unknown.append(f'@android:{t}/{n}')
            continue
        defs.append({'attr': f'<attr name="{n}"/>', 'color': f'<color name="{n}">#ff000000</color>',
                     'dimen': f'<dimen name="{n}">0dp</dimen>', 'string': f'<string name="{n}"></string>',
                     'style': f'<style name="{n}"/>', 'bool': f'<bool name="{n}">false</bool>',
                     'integer': f'<integer name="{n}">0</integer>',
                     'drawable': f'<drawable name="{n}">#00000000</drawable>'}.get(t, f'<item type="{t}" name="{n}"/>'))
        pubs.append(f'<public type="{t}" name="{n}" id="0x{i:08x}"/>')
    if unknown:
        print('android-prepare: WARNING framework resources in neither API 29 nor android-all:', ' '.join(unknown))
    open(os.path.join(sup, 'res', 'values', 'values.xml'), 'w').write('<resources>\n' + '\n'.join(defs) + '\n</resources>\n')
    open(os.path.join(sup, 'res', 'values', 'public.xml'), 'w').write('<resources>\n' + '\n'.join(pubs) + '\n</resources>\n')
    open(os.path.join(sup, 'AndroidManifest.xml'), 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(work, 'framework-supplement.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(sup, 'AndroidManifest.xml'),
                    '-S', os.path.join(sup, 'res'), '-F', apk], check=True)
    sup_args = ['-I', apk]
    print(f'android-prepare: framework supplement with {len(pubs)} resources newer than API 29: '
          + ' '.join(f'{t}/{n}' for t, n in missing[:20]) + (' ...' if len(missing) > 20 else ''))


# ---------------------------------------------------------------- 3b. manifest merge (light)
# AAR manifests declare components the app needs at run time (androidx.startup InitializationProvider with
# ProcessLifecycleInitializer / EmojiCompatInitializer / ProfileInstallerInitializer, ...). Copy their <application>
# children and <uses-permission> into the app manifest; same (tag, android:name) -> children merged.
import xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', TOOLS[1:-1])
app_manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
tree = ET.parse(app_manifest)
root = tree.getroot()
application = root.find('application')
if application is None:
    application = ET.SubElement(root, 'application')
def strip_tools(el):
    for e in el.iter():
        for k in [k for k in e.attrib if k.startswith(TOOLS)]:
            del e.attrib[k]
        for k, v in e.attrib.items():
            if '${applicationId}' in v:
                e.attrib[k] = v.replace('${applicationId}', pkg)
def merge_into(parent, child):
    key = (child.tag, child.get(A + 'name'))
    for existing in parent:
        if (existing.tag, existing.get(A + 'name')) == key and key[1] is not None:
            for sub in child:
                merge_into(existing, sub)
            return
    parent.append(child)
for d in main_dirs:
    m = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(m):
        continue
    lib = ET.parse(m).getroot()
    strip_tools(lib)
    for perm in lib.findall('uses-permission'):
        merge_into(root, perm)
    lib_app = lib.find('application')
    if lib_app is not None:
        for child in list(lib_app):
            merge_into(application, child)
strip_tools(root)
merged_manifest = os.path.join(work, 'AndroidManifest.xml')
tree.write(merged_manifest, encoding='utf-8', xml_declaration=True)

# ---------------------------------------------------------------- 4. aapt
def package_of(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1) if m else None

extra = set()
for d in main_dirs:
    rtxt = os.path.join(d, 'R.txt')
    p = package_of(d)
    if p and p != pkg and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        if os.path.exists(os.path.join(src_in, *p.split('.'), 'R.java')):
            print(f'android-prepare: {p}.R is hand-written in src/main/java, not generated')
            continue
        extra.add(p)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', merged_manifest]
for d in res_dirs:
    cmd += ['-S', d]
assets = os.path.join(base, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
sym_dir = os.path.join(work, 'symbols')
os.makedirs(sym_dir, exist_ok=True)
# R.java only for the app package: `--extra-packages` would copy the WHOLE table into every package (99 MB of
# sources for 38 packages here); library R classes are written below from each AAR's R.txt instead.
cmd += ['-I', FW] + sup_args + ['--min-sdk-version', '21', '--target-sdk-version', '35',
        '--output-text-symbols', sym_dir, '-J', gen, '-F', os.path.join(work, 'resources.ap_')]
r = subprocess.run(cmd, capture_output=True, text=True)
# aapt's lookups that fall through to the framework supplement print harmless "ResourceType W" / "Package not found"
print('\n'.join(l for l in (r.stdout + r.stderr).splitlines()
                if l.strip() and 'ResourceType W' not in l and 'Package not found for resource #0101' not in l))
if r.returncode != 0:
    die('aapt failed: ' + ' '.join(cmd))

# final values of every symbol: "int attr actionBarSize 0x7f030003", "int[] styleable X { 0x.., 0x.. }"
final = {}
for line in open(os.path.join(sym_dir, 'R.txt')):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    final[(typ, name)] = (kind, value)
def write_r(p, by_type):
    out = [f'package {p};\n\npublic final class R {{\n    private R() {{}}\n']
    for typ in sorted(by_type):
        out.append(f'    public static final class {typ} {{\n        private {typ}() {{}}\n')
        for name, (k, v) in sorted(by_type[typ].items()):
            v = v.replace('{', '').replace('}', '').strip()
            out.append(f'        public static final int[] {name} = {{ {v} }};\n' if k == 'int[]'
                       else f'        public static final int {name} = {v};\n')
        out.append('    }\n')
    out.append('}\n')
    path = os.path.join(gen, *p.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write(''.join(out))

missing_syms = 0
for d in main_dirs:
    p = package_of(d)
    if p not in extra:
        continue
    by_type = {}
    for line in open(os.path.join(d, 'R.txt')):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) < 4:
            continue
        kind, typ, name, _ = parts
        if (typ, name) not in final:
            missing_syms += 1
            continue
        k, v = final[(typ, name)]
        by_type.setdefault(typ, {})[name] = (k, v)
    write_r(p, by_type)
# the project's own packages other than the app's (modules merged into this app): symbols that the sources use
used = set()
for d, _, files in os.walk(src_in):
    for f in files:
        used |= set(re.findall(r'\bR\.(\w+)\.(\w+)', open(os.path.join(d, f), encoding='utf-8', errors='replace').read()))
for p in own_r:
    if os.path.exists(os.path.join(src_in, *p.split('.'), 'R.java')):
        continue
    by_type = {}
    for (typ, name), (k, v) in final.items():
        if (typ, name) in used:
            by_type.setdefault(typ, {})[name] = (k, v)
    write_r(p, by_type)
if missing_syms:
    print(f'android-prepare: WARNING {missing_syms} symbols of AAR R.txt files are not in the merged table')

# ---------------------------------------------------------------- 4b. native stand-ins (stubs/native/*.c -> target/native)
native_out = os.path.join(target, 'native')
os.makedirs(native_out, exist_ok=True)
java_home = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
for c in sorted(glob.glob(os.path.join(base, 'stubs', 'native', '*.c'))):
    so = os.path.join(native_out, 'lib' + os.path.basename(c)[:-2] + '.so')
    if not os.path.exists(so) or os.path.getmtime(so) < os.path.getmtime(c):
        subprocess.run(['gcc', '-shared', '-fPIC', '-O2', '-I', os.path.join(java_home, 'include'),
                        '-I', os.path.join(java_home, 'include', 'linux'), '-o', so, c], check=True)

# ---------------------------------------------------------------- 5. Robolectric
cfg = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
open(os.path.join(cfg, 'test_config.properties'), 'w').write(
    f'android_merged_manifest={merged_manifest}\n'
    f'android_resource_apk={os.path.join(work, "resources.ap_")}\n'
    f'android_custom_package={pkg}\n')
print(f'android-prepare: {len(main_dirs)} main AARs, {len(test_dirs)} test AARs, '
      f'{len(res_dirs) - 1} AAR res dirs, R for {pkg} + {len(extra)} extra packages')
