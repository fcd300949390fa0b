#!/usr/bin/env python3
"""Flatten Android (AAR) dependencies into an explicit, lock-file-like list inside pom.xml.

Why: Gradle-published POMs are wrong for Maven in two ways:
  * KMP '-android' POMs (compose, lifecycle 2.8, annotation, collection ...) and some older ones
    (material) name AAR dependencies without <type>aar</type>, so Maven asks for a .jar that does not exist;
  * androidx POMs pin siblings with strict ranges ([1.6.2,1.6.2]) which Maven's nearest-wins
    cannot reconcile ('Could not resolve version conflict').
This tool lets Maven *collect* the graph (dependency:tree needs only POMs), applies Gradle's
highest-version-wins by pinning in a scratch POM until stable, finds the real packaging of each
artifact by trying to resolve it as aar and falling back to jar, then writes every artifact with
its real type and <exclusions>*:*</exclusions> between the markers in pom.xml.

Run it only when the roots change (it is not part of the normal build):
    python3 tools/android-deps.py            # reads tools/android-deps.txt, rewrites pom.xml
Roots file lines:  main|test  group:artifact:version
"""
import os, re, subprocess, sys

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
POM = os.path.join(ROOT, 'pom.xml')
WORK = os.path.join(ROOT, 'target', 'android-deps')
SKIP_GROUPS = ('org.jetbrains.kotlin',)          # stdlib etc. are declared once in pom.xml
SKIP = {'org.jetbrains:annotations'}
# groups whose artifacts Gradle keeps at one version (compose BOM / androidx sibling constraints)
# (a family of groups shares one version; compose groups move together like under the compose BOM)
FAMILIES = [('androidx.compose.runtime', 'androidx.compose.ui', 'androidx.compose.foundation',
             'androidx.compose.animation', 'androidx.compose.material'),
            ('androidx.lifecycle',), ('androidx.navigation',), ('androidx.fragment',), ('androidx.activity',),
            ('androidx.savedstate',), ('androidx.appcompat',), ('androidx.room',)]
ALIGN = {g: i for i, fam in enumerate(FAMILIES) for g in fam}

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (1, p) for p in re.split(r'[.\-]', v)]

def dep_xml(g, a, v, t, scope=None, excl=True, indent='    '):
    s = f'{indent}<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    if t != 'jar': s += f'<type>{t}</type>'
    if scope: s += f'<scope>{scope}</scope>'
    if excl: s += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    return s + '</dependency>\n'

def scratch_pom(deps, pins, excl):
    body = ''.join(dep_xml(g, a, v, t, excl=excl) for g, a, v, t in deps)
    mgmt = ''.join(dep_xml(g, a, v, t, excl=False, indent='      ')
                   for (g, a), v in sorted(pins.items()) for t in ('aar', 'jar'))
    return f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>scratch</groupId><artifactId>scratch</artifactId><version>1</version>
<dependencyManagement><dependencies>
{mgmt}</dependencies></dependencyManagement>
<dependencies>
{body}</dependencies></project>'''

def mvn(pom_text, *goals):
    os.makedirs(WORK, exist_ok=True)
    p = os.path.join(WORK, 'pom.xml')
    open(p, 'w').write(pom_text)
    r = subprocess.run(['mvn', '-B', '-f', p] + list(goals), capture_output=True, text=True)
    return r.returncode, r.stdout

LINE = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom):([\w.\-\[\],()]+?):(compile|runtime|provided|test|system)')

def closure(roots):
    """roots: list of (g,a,v). Returns {(g,a): v} with highest-wins versions (roots included)."""
    pins, rootv = {}, {(g, a): v for g, a, v in roots}
    for it in range(100):
        code, out = mvn(scratch_pom([(g, a, v, 'pom') for (g, a), v in rootv.items()], pins, excl=False),
                        'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree', '-Dverbose')
        m = re.search(r'Could not resolve version conflict among \[(.*)\] ->', out)
        if m:
            ends = [c.split(' -> ')[-1].split(':') for c in m.group(1).split(', ')]
            g, a = ends[0][0], ends[0][1]
            best = max((e[3].strip('[]()').split(',')[0] for e in ends), key=vkey)
            pins[(g, a)] = best
            print(f'  range conflict: pin {g}:{a} {best}'); continue
        m = re.search(r'No versions available for ([\w.\-]+):([\w.\-]+):\w+:\[([\w.\-]+)\] within specified range', out)
        if m:   # an exact range at a version the registry does not serve: take the family's root version
            g, a, v = m.groups()
            fam = [rv for (rg, _), rv in rootv.items() if ALIGN.get(rg) is not None and ALIGN.get(rg) == ALIGN.get(g)]
            pins[(g, a)] = max(fam, key=vkey) if fam else v
            print(f'  unserved range: pin {g}:{a} {pins[(g, a)]}'); continue
        if code != 0:
            sys.exit(out[-4000:])
        seen = {}
        def see(k, v):
            v = v.strip('[]()').split(',')[0]
            if k not in seen or vkey(v) > vkey(seen[k]): seen[k] = v
        for line in out.splitlines():
            mm = LINE.search(line)
            if not mm or mm.group(1) == 'scratch': continue
            k = (mm.group(1), mm.group(2))
            see(k, mm.group(4))
            for v in re.findall(r'(?:managed from|conflict with|version selected from constraint) ([\w.\-\[\],()]+?)[;)\s]', line):
                see(k, v)
        top = {}
        for (g, a), v in seen.items():
            f = ALIGN.get(g)
            if f is not None and (f not in top or vkey(v) > vkey(top[f])): top[f] = v
        for (g, a) in list(seen):
            if g in ALIGN: seen[(g, a)] = top[ALIGN[g]]
        changed = []
        for k, v in seen.items():
            if k in rootv:
                if rootv[k] != v: rootv[k] = v; changed.append(k)
            elif pins.get(k) != v:
                pins[k] = v; changed.append(k)
        if not changed:
            return seen
        print(f'  round {it}: raised/pinned {len(changed)} (pins {len(pins)})')
    sys.exit('did not converge')

def real_types(coords):
    """Try every artifact as aar; whatever fails is retried as jar."""
    types = {k: 'aar' for k in coords}
    for attempt in range(3):
        code, out = mvn(scratch_pom([(g, a, v, types[(g, a)]) for (g, a), v in sorted(coords.items())], {}, True),
                        'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve')
        if code == 0:
            return types
        bad = re.findall(r'([\w.\-]+):([\w.\-]+):(aar|jar):([\w.\-]+)', out.split('could not be resolved:', 1)[-1].split('->')[0])
        if not bad: sys.exit(out[-4000:])
        for g, a, t, v in bad:
            if t == 'jar': sys.exit(f'{g}:{a}:{v} resolves neither as aar nor jar (not served here? add a root with a higher served version of its family to tools/android-deps.txt)')
            types[(g, a)] = 'jar'
    sys.exit('type detection did not converge')

def main():
    roots = {'main': [], 'test': [], 'force': []}
    for line in open(os.path.join(HERE, 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if line:
            scope, coord = line.split()
            roots[scope].append(tuple(coord.split(':')))
    roots['main'] += roots['force']
    print('main closure'); main_c = closure(roots['main'])
    print('main+test closure'); all_c = closure(roots['main'] + roots['test'])
    for k, v in main_c.items():              # test roots may raise a main artifact's version
        main_c[k] = all_c.get(k, v)
    # 'force' roots hold their whole group at the given version (the code needs an API that newer versions dropped)
    for g, a, v in roots['force']:
        for c in (main_c, all_c):
            for k in c:
                if k[0] == g: c[k] = v
    keep = lambda k: k[0] not in SKIP_GROUPS and f'{k[0]}:{k[1]}' not in SKIP
    all_c = {k: v for k, v in all_c.items() if keep(k)}
    print('types'); types = real_types(all_c)
    # a KMP root (e.g. androidx.compose.runtime:runtime) publishes only a metadata jar + a stub aar; its '-android' sibling has the classes
    drop = {k for k in all_c if (k[0], k[1] + '-android') in all_c}
    out = []
    for k in sorted(all_c):
        if k in drop: continue
        out.append(dep_xml(k[0], k[1], all_c[k], types[k], None if k in main_c else 'test'))
    s = open(POM).read()
    b, e = '<!-- BEGIN android-deps.py -->\n', '    <!-- END android-deps.py -->'
    s = s[:s.index(b) + len(b)] + ''.join(out) + s[s.index(e):]
    open(POM, 'w').write(s)
    print(f'wrote {len(out)} dependencies ({sum(1 for k in all_c if types[k]=="aar")} aar), dropped KMP metadata roots: {sorted(drop)}')

if __name__ == '__main__':
    main()
