#!/usr/bin/env python3
"""Dev-time helper (not part of the build): walk the POMs of a set of root Android artifacts and write a FLAT,
fully pinned <dependencies> list for android-deps/pom.xml.

Why: many AndroidX / Koin POMs name AAR artifacts with no <type> (Maven then asks for a .jar that does not exist),
use exact ranges like [2.8.3,2.8.3] that make Maven fail on conflicts, and name Kotlin-multiplatform "root"
artifacts that have no usable jar.  Gradle copes thanks to .module metadata; Maven does not.  So we resolve once,
Gradle-style (highest version wins), and pin every androidx.* artifact with its real type and <exclusions>*</exclusions>.
Non-Android jars (kotlin-stdlib, kotlinx-coroutines, ...) are listed without exclusions and Maven resolves them normally.

Usage: tools/flatten_deps.py roots.txt > android-deps/flat-deps.xml  (POMs are fetched with `mvn dependency:get`)
roots.txt lines:  group:artifact:version[:aar|jar]   or   '!group:artifact' to drop an artifact everywhere,
                  or 'group:artifact=group2:artifact2' to replace one by another (e.g. KMP root -> -jvm variant).
"""
import os, re, subprocess, sys
REPO = os.path.expanduser('~/.m2/repository')
ANDROID_GROUP = re.compile(r'^(androidx\.|com\.google\.android\.|android\.arch\.|com\.android\.)')

WALK = ('com.google.firebase', 'com.google.mlkit', 'com.google.accompanist', 'io.coil-kt', 'com.adjust', 'com.microsoft.appcenter',
        'com.github.mhiew', 'com.facebook.react', 'io.insert-koin')

def walked(g, packaging):
    return packaging == 'aar' or bool(ANDROID_GROUP.match(g)) or g.startswith(WALK)

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(g, a, v, typ='pom'):
    p = pom_path(g, a, v)[:-3] + typ
    if os.path.exists(p):
        return True
    r = subprocess.run(['mvn', '-q', 'dependency:get', '-Dtransitive=false', f'-Dartifact={g}:{a}:{v}:{typ}'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return r.returncode == 0

def tag(x, k):
    m = re.search(rf'<{k}>\s*(.*?)\s*</{k}>', x, re.S)
    return m.group(1) if m else ''

def read_pom(g, a, v):
    if not fetch(g, a, v):
        print(f'cannot fetch pom {g}:{a}:{v}: left out', file=sys.stderr)
        return 'missing', []
    t = open(pom_path(g, a, v)).read()
    t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
    packaging = tag(re.sub(r'<(dependencies|dependencyManagement|parent|build)>.*?</\1>', '', t, flags=re.S), 'packaging') or 'jar'
    body = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', t, flags=re.S)
    deps = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', body, re.S):
        scope = tag(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or tag(d, 'optional') == 'true':
            continue
        ver = tag(d, 'version').strip('[]()').split(',')[0]
        deps.append((tag(d, 'groupId'), tag(d, 'artifactId'), ver, tag(d, 'type') or 'jar'))
    return packaging, deps

def vkey(v):
    parts = re.split(r'[.-]', v)
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in parts]

def main():
    roots, drop, repl, pinned, grouppins = [], set(), {}, {}, []
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line.startswith('!'):
            drop.add(line[1:]); continue
        if '=' in line:
            k, v = line.split('='); repl[k] = v; continue
        parts = line.split(':')
        if parts[1] == '*' or parts[1].endswith('*'):
            grouppins.append((parts[0], parts[1], parts[2])); continue
        roots.append(tuple(parts[:3])); pinned[parts[0] + ':' + parts[1]] = parts[2]
    versions, types, seen = {}, {}, set()
    todo = list(roots)
    while todo:
        g, a, v = todo.pop()
        ga = f'{g}:{a}'
        if ga in repl:
            g, a = repl[ga].split(':'); ga = f'{g}:{a}'
        if ga in drop or (g.split('.')[0] and any(ga.startswith(d.rstrip('*')) for d in drop if d.endswith('*'))):
            continue
        v = pinned.get(ga, v)
        for pg, pa, pv in ([] if ga in pinned else grouppins):
            gm = g == pg or (pg.endswith('.*') and g.startswith(pg[:-1]))
            if gm and (pa == '*' or a.startswith(pa[:-1])):
                v = pv
        if ga in versions and vkey(versions[ga]) >= vkey(v) and (ga, versions[ga]) in seen:
            continue
        if ga not in versions or vkey(v) > vkey(versions[ga]):
            versions[ga] = v
        v = versions[ga]
        if (ga, v) in seen:
            continue
        seen.add((ga, v))
        packaging, deps = read_pom(g, a, v)
        if packaging == 'missing':
            versions.pop(ga, None); continue
        for dg, da, dv, dt in deps:
            print(f'{g}:{a}:{v} -> {dg}:{da}:{dv}', file=sys.stderr)
        if not walked(g, packaging):
            types[ga] = 'jar'  # plain Maven jar: let Maven resolve its own transitive deps
            continue
        types[ga] = packaging if packaging in ('aar', 'jar') else 'jar'
        for dg, da, dv, dt in deps:
            todo.append((dg, da, dv))
    # KMP root artifacts: an androidx POM whose own artifact file is missing but that depends on <a>-android / -jvm
    out = []
    for ga in sorted(versions):
        g, a = ga.split(':'); v = versions[ga]; t = types.get(ga, 'jar')
        if walked(g, t):
            if not fetch(g, a, v, t):
                out.append(f'    <!-- {ga}:{v}:{t} has no artifact file (KMP root / pom-only): left out -->')
                continue
            out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                       + (f'<type>{t}</type>' if t != 'jar' else '')
                       + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
        elif g == 'org.jetbrains.kotlin':
            out.append(f'    <!-- {ga}:{v} left to the app (kotlin.version) -->')
        else:
            out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>')
    print('\n'.join(out))

main()
