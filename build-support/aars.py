"""Unpacks each AAR that maven-dependency-plugin copied under target/aars: its classes.jar and libs/*.jar
into target/lib-classes (test AARs into target/lib-test-classes), its res/ under target/aar-res for aapt, and
lists the packages of their manifests for aapt's --extra-packages."""
import io, os, re, sys, zipfile

root = sys.argv[1]
target = os.path.join(root, 'target')


def unjar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.filename == 'META-INF/MANIFEST.MF' or entry.is_dir():
                continue
            path = os.path.join(dest, entry.filename)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jar.read(entry))


# The old support library's compat resources are androidx.core's under the same names (aapt refuses them twice);
# its R still comes from the package list.
SAME_RES_AS_ANDROIDX = {'support-compat-28.0.0'}

packages = []
for scope, dest in (('main', 'lib-classes'), ('test', 'lib-test-classes')):
    base = os.path.join(target, 'aars', scope)
    for dirpath, _, names in os.walk(base):
        for name in sorted(names):
            if not name.endswith('.aar'):
                continue
            aar = os.path.join(dirpath, name)
            key = name[:-4]
            stamp = os.path.join(target, 'lib-stamps', scope, key)
            res_dir = os.path.join(target, 'aar-res', key)
            with zipfile.ZipFile(aar) as z:
                manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
                pkg = re.search(r'package="([^"]+)"', manifest).group(1)
                if scope == 'main':
                    packages.append(pkg)
                if os.path.exists(stamp):
                    continue
                if scope == 'main' and os.path.exists(os.path.join(target, 'aar-res.fixed')):
                    os.remove(os.path.join(target, 'aar-res.fixed'))
                for entry in z.infolist():
                    if entry.filename == 'classes.jar' or (entry.filename.startswith('libs/') and entry.filename.endswith('.jar')):
                        unjar(z.read(entry), os.path.join(target, dest))
                    elif scope == 'main' and key not in SAME_RES_AS_ANDROIDX and entry.filename.startswith('res/') and not entry.is_dir():
                        path = os.path.join(res_dir, entry.filename[4:])
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        with open(path, 'wb') as f:
                            f.write(z.read(entry))
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
with open(os.path.join(target, 'aar-packages.txt'), 'w') as f:
    f.write(':'.join(sorted(set(packages))))
