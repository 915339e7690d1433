"""Lays the build set out as links under target/build-src: every file of src/main/java except those
that build-support/out-of-build.txt names (a line names a file, or a folder when it ends with /)."""
import os, sys

root = sys.argv[1]
src = os.path.join(root, 'src/main/java')
out = os.path.join(root, 'target/build-src')
files, folders = set(), []
for line in open(os.path.join(root, 'build-support/out-of-build.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if not line:
        continue
    (folders.append(line) if line.endswith('/') else files.add(line))
folders = tuple(folders)

wanted = set()
for dirpath, _, names in os.walk(src):
    for name in names:
        rel = os.path.relpath(os.path.join(dirpath, name), src)
        if rel in files or rel.startswith(folders) or not name.endswith(('.kt', '.java')):
            continue
        wanted.add(rel)

present = set()
for dirpath, _, names in os.walk(out):
    for name in names:
        present.add(os.path.relpath(os.path.join(dirpath, name), out))
for rel in present - wanted:
    os.remove(os.path.join(out, rel))
for rel in wanted - present:
    dest = os.path.join(out, rel)
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    os.symlink(os.path.join(src, rel), dest)
print(f'build set: {len(wanted)} files')
