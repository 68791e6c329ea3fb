"""Rewrites copies of AAR resources so that Debian's aapt (v1) can link them."""
import os, re, sys

root = sys.argv[1]
for dirpath, _, files in os.walk(root):
    for f in files:
        if not f.endswith(".xml"):
            continue
        p = os.path.join(dirpath, f)
        s = open(p, encoding="utf-8").read()
        o = s
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r"<macro\b[^>]*/>", "", s)
        s = re.sub(r"<macro\b.*?</macro>", "", s, flags=re.S)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
        s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        s = s.replace('android:lStar=', 'lStar_unused=') if "/color" in dirpath else s
        if "/layout" in dirpath:
            s = s.replace('"@id/', '"@+id/')
        # one declare-styleable must not name an attr twice
        def dedupe(m):
            seen, out = set(), []
            for line in m.group(0).split("\n"):
                k = re.search(r'<attr name="([^"]+)"', line)
                if k and k.group(1) in seen:
                    continue
                if k:
                    seen.add(k.group(1))
                out.append(line)
            return "\n".join(out)
        s = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, s, flags=re.S)
        if s != o:
            open(p, "w", encoding="utf-8").write(s)
