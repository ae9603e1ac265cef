# Puts android:lStar (API 31, unknown to the API 29 framework that Debian's aapt links against) back
# into the generated ColorStateListItem styleable, whose R fields the libraries' classes read.
import os, re, sys
LSTAR = 0x01010647
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(root, f); s = open(p).read()
        m = re.search(r'public static final int\[\] ColorStateListItem = \{([^}]*)\};', s)
        if not m or 'ColorStateListItem_android_lStar' in s: continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        pos = sum(1 for i in ids if i < LSTAR)
        ids.insert(pos, LSTAR)
        s = s[:m.start(1)] + ', '.join('0x%08x' % i for i in ids) + s[m.end(1):]
        s = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
                   lambda k: k.group(1) + str(int(k.group(2)) + (int(k.group(2)) >= pos)) + ';', s)
        s = s.replace('public static final int[] ColorStateListItem =',
                      'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem =' % pos, 1)
        open(p, 'w').write(s)
