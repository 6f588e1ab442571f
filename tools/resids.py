#!/usr/bin/env python3
"""Gives each resource defined in res/ the number that the holder classes (ViewIds, Layout,
DrawableIds, StringResourceIds, com/google/android/gms/R$*.java, ...) give its name.
  python3 tools/resids.py pub src/main/res > src/main/res/values/public.xml
  python3 tools/resids.py            (lists every holder name and number in target/resids.tsv)"""
import re, os, sys, glob, collections
SRC = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'java')
TYPES = {1:'attr',2:'drawable',3:'layout',4:'anim',5:'xml',6:'string',7:'style',8:'id',9:'color',0xa:'dimen',0xb:'array',0xc:'raw',0xd:'menu'}
def table():
    t = collections.defaultdict(set)
    pat = re.compile(r'\b(?:int|static)\s+([A-Za-z_][A-Za-z0-9_]*)\s*=\s*(0x[0-9a-fA-F]+|\d{10})\s*;')
    pat2 = re.compile(r'^\s*([A-Za-z_][A-Za-z0-9_]*)\s*=\s*(0x[0-9a-fA-F]+|\d{10})\s*;', re.M)
    for f in glob.glob(SRC + '/**/*.java', recursive=True):
        s = open(f, encoding='utf-8', errors='replace').read()
        for m in list(pat.finditer(s)) + list(pat2.finditer(s)):
            v = int(m.group(2), 0)
            if (v >> 24) != 0x7f: continue
            ty = TYPES.get((v >> 16) & 0xff)
            if ty: t[(ty, m.group(1))].add((v, os.path.relpath(f, SRC)))
    return t
if __name__ == '__main__':
    t = table()
    if len(sys.argv) > 1 and sys.argv[1] == 'pub':
        res = sys.argv[2]
        defined = set(); valueids = set()
        for f in glob.glob(res + '/*/*'):
            if os.path.basename(f) == 'public.xml': continue
            d = os.path.basename(os.path.dirname(f)).split('-')[0]
            n = os.path.basename(f)
            if d != 'values':
                defined.add((d, n.split('.')[0]))
                if d == 'layout' or d == 'menu':
                    for m in re.finditer(r'@\+id/([A-Za-z0-9_]+)', open(f, errors='replace').read()):
                        defined.add(('id', m.group(1)))
            else:
                s = open(f, errors='replace').read()
                for m in re.finditer(r'<(string-array|integer-array|string|color|dimen|style|item|array|declare-styleable|attr|drawable)\b([^>]*)>', s):
                    tag, attrs = m.group(1), m.group(2)
                    nm = re.search(r'name="([^"]+)"', attrs)
                    if not nm: continue
                    if tag == 'item':
                        ty = re.search(r'type="([^"]+)"', attrs)
                        if not ty: continue
                        tag = ty.group(1)
                    tag = {'string-array':'array','integer-array':'array'}.get(tag, tag)
                    if tag == 'declare-styleable': continue
                    defined.add((tag, nm.group(1)))
                    if tag == 'id': valueids.add(nm.group(1))
        out = []
        for (ty, n) in sorted(defined):
            vs = {v for v, _ in t.get((ty, n), ())}
            if len(vs) == 1:
                if ty == 'id' and n not in valueids: out.append('<item type="id" name="%s"/>' % n)
                out.append('<public type="%s" name="%s" id="0x%08x"/>' % (ty, n, vs.pop()))
            elif len(vs) > 1:
                print('CONFLICT', ty, n, vs, file=sys.stderr)
        print('<resources>\n' + '\n'.join(out) + '\n</resources>')
    else:
        with open('target/resids.tsv', 'w') as o:
            for (ty, n), vs in sorted(t.items()):
                for v, f in sorted(vs):
                    o.write('%s\t%s\t0x%08x\t%s\n' % (ty, n, v, f))
        conf = [(k, v) for k, v in t.items() if len({x for x, _ in v}) > 1]
        print(len(t), 'names;', len(conf), 'conflicting')
        for k, v in conf[:20]: print(k, v)
        # also numbers used by two names of one type
        byv = collections.defaultdict(set)
        for (ty, n), vs in t.items():
            for v, _ in vs: byv[v].add(n)
        d = {v: ns for v, ns in byv.items() if len(ns) > 1}
        print(len(d), 'ids with several names', list(d.items())[:10])
