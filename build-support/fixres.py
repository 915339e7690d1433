"""Rewrites the aapt2-only syntax of the AARs' resources into what Debian's aapt (v1) reads."""
import os, re, sys

res_root = sys.argv[1]
for dirpath, _, names in os.walk(res_root):
    for name in names:
        if not name.endswith('.xml'):
            continue
        path = os.path.join(dirpath, name)
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
        new = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        if os.path.basename(dirpath).startswith('layout'):
            new = re.sub(r'"@id/', '"@+id/', new)
            # material-dialogs 0.9 predates androidx: its list rows name the support library's AppCompat
            # buttons (appcompat-v7, not in the build beside androidx appcompat); its code reads them only as RadioButton and
            # CheckBox, so the rows get androidx's buttons of the same names (what Jetifier does).
            new = re.sub(r'android\.support\.v7\.widget\.AppCompat(RadioButton|CheckBox)', r'androidx.appcompat.widget.AppCompat\1', new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)

# <macro> (material) is inlined: each @macro/x becomes the macro's value.
macros = {}
for dirpath, _, names in os.walk(res_root):
    for name in names:
        if name.endswith('.xml'):
            text = open(os.path.join(dirpath, name), encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
if macros:
    for dirpath, _, names in os.walk(res_root):
        for name in names:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(dirpath, name)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            for _ in range(3):
                new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)

# API 29's framework resources, which aapt links against, lack what the -v31 and newer folders name.
import shutil
for name in os.listdir(res_root):
    for sub in os.listdir(os.path.join(res_root, name)):
        if re.search(r'-v(3[1-9]|[4-9][0-9])\b', sub):
            shutil.rmtree(os.path.join(res_root, name, sub))
