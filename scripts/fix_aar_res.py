"""Rewrites a copy of an AAR's res folder so that Debian's aapt 1 accepts it (argument: the folder)."""
import os
import re
import shutil
import sys

root = sys.argv[1]

for name in os.listdir(root):
    if re.search(r"-v3\d(\b|-|$)", name):
        shutil.rmtree(os.path.join(root, name))

macros = {}
for folder, _, files in os.walk(root):
    for f in files:
        if f.endswith(".xml"):
            text = open(os.path.join(folder, f), encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2)


def drop_repeated_attrs(match):
    seen, out = set(), []
    for part in re.split(r"(?=<attr )", match.group(0)):
        m = re.match(r'<attr [^>]*?name="([^"]+)"', part)
        if m and m.group(1) in seen:
            part = re.sub(r"^<attr [^>]*/>", "", part)
        elif m:
            seen.add(m.group(1))
        out.append(part)
    return "".join(out)


def drop_android_format(match):
    tag = match.group(0)
    return re.sub(r'\s+format="[^"]*"', "", tag) if 'name="android:' in tag else tag


for folder, _, files in os.walk(root):
    for f in files:
        if not f.endswith(".xml"):
            continue
        path = os.path.join(folder, f)
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'\s*android:lStar="[^"]*"', "", new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
        new = re.sub(r"<attr [^>]*>", drop_android_format, new)
        new = re.sub(r"<declare-styleable.*?</declare-styleable>", drop_repeated_attrs, new, flags=re.S)
        new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
