#!/usr/bin/env python3
"""Makes the AARs' resources readable by Debian's aapt (v1) and lists their packages.

For each unpacked AAR in target/aar/<name>/ it copies res/ to target/lib-res/<name>/, rewriting the
values files that aapt2 writes and aapt v1 does not read (<id name=".."/> becomes <item type="id" ../>).
Prints the aapt arguments: one -S per library and --extra-packages with their packages, so that R is
made for each library package too."""
import os, re, shutil, subprocess, sys
aar, out, framework = sys.argv[1], sys.argv[2], sys.argv[3]
dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
known = set(re.findall(r'android:attr/(\w+)', dump))


def drop_unknown_attrs(text):
    """Leaves out what names framework attributes that this framework-res does not have."""
    unknown = lambda m: m.group(1) not in known
    text = re.sub(r'<attr name="android:(\w+)"[^>]*/>', lambda m: '' if unknown(m) else m.group(0), text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>', lambda m: '' if unknown(m) else m.group(0), text, flags=re.S)
    text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: '' if unknown(m) else m.group(0), text)
    return text

shutil.rmtree(out, ignore_errors=True)
dirs, pkgs = [], set()
for name in sorted(os.listdir(aar)):
    base = os.path.join(aar, name)
    man = os.path.join(base, 'AndroidManifest.xml')
    if not os.path.isdir(base) or not os.path.isfile(man):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
    res = os.path.join(base, 'res')
    if not pkg or not os.path.isdir(res):
        continue
    pkgs.add(pkg.group(1))
    target = os.path.join(out, name)
    for root, _, files in os.walk(res):
        for f in files:
            src = os.path.join(root, f)
            dst = os.path.join(target, os.path.relpath(src, res))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if f.endswith('.xml'):
                text = drop_unknown_attrs(open(src, encoding='utf-8').read())
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                open(dst, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(src, dst)
    if os.path.isdir(target):
        dirs.append(target)
print(' '.join('-S ' + d for d in dirs) + ' --extra-packages ' + ':'.join(sorted(pkgs)))
