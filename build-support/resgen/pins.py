import re, os, collections
from common import *
DECL=re.compile(r'(?:\bint|\bval|\bvar)\s+(\w+)\s*(?::\s*Int)?\s*=\s*(0x7[fF][0-9a-fA-F]{6}|21[34]\d{7})\b|^\s*(\w+)\s*=\s*(0x7[fF][0-9a-fA-F]{6}|21[34]\d{7})\s*;', re.M)
def collect():
    pins=collections.defaultdict(set); where=collections.defaultdict(set)
    for rel,p in all_src():
        t=open(p,encoding='utf-8',errors='replace').read()
        for m in DECL.finditer(t):
            n=m.group(1) or m.group(3); v=m.group(2) or m.group(4)
            iv=int(v,16) if v.lower().startswith('0x') else int(v)
            if not (0x7f000000<=iv<=0x7fffffff) or n.isdigit(): continue
            pins[iv].add(n); where[iv].add(rel)
    return pins, where
if __name__=='__main__':
    pins,where=collect()
    byt=collections.defaultdict(list)
    for v,ns in pins.items(): byt[(v>>16)&0xff].append((v,ns))
    for t,l in sorted(byt.items()):
        l.sort(); print(hex(t), len(l), [ (hex(v),sorted(n), sorted(where[v])[:1]) for v,n in l[:3]])
    print([ (hex(v),n) for v,n in pins.items() if len(n)>1][:20])
