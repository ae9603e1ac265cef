# Rewrites an AAR's res in place where Debian's aapt (v1, API 29 framework) can't read aapt2-era syntax.
import os, re, shutil, sys
for d in os.listdir(sys.argv[1]):
    if re.search(r'-v(3[1-9]|[4-9]\d)\b', d): shutil.rmtree(os.path.join(sys.argv[1], d))
paths = [os.path.join(r, f) for r, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
text = {p: open(p, encoding='utf-8').read() for p in paths}
macros = {}
for p, s in text.items():
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s):
        macros[name] = value.strip()
for p, s in text.items():
    o = s
    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
    if '/layout' in p: s = re.sub(r'"@id/', '"@+id/', s)
    s = re.sub(r'>(\d+)%</dimen>', r'>\1dp</dimen>', s)
    s = re.sub(r'\s*android:lStar="[^"]*"', '', s)
    s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
    if s != o: open(p, 'w', encoding='utf-8').write(s)
