import os, re, json, collections
ROOT=os.environ.get('RESGEN_ROOT') or os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC=ROOT+'/src/main/java'
def load_oob(path=os.environ.get('RESGEN_CLOSURE', '/work/tools/oob-startclosure.txt')):
    files=set(); dirs=[]
    for l in open(path):
        l=l.strip()
        if not l or l.startswith('#'): continue
        if l.endswith('/'): dirs.append(l)
        else: files.add(l)
    return files, dirs
_oobf,_oobd=load_oob()
def in_closure(rel):
    if rel in _oobf: return False
    return not any(rel.startswith(d) for d in _oobd)
def existing_r():
    d=collections.defaultdict(set); cur=None
    for l in open(os.environ.get('RESGEN_BASE_R', ROOT+'/target/resgen-base-R.java')):
        m=re.match(r'\s*public static final class (\w+)',l)
        if m: cur=m.group(1); continue
        m=re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)\s*=',l)
        if m and cur: d[cur].add(m.group(1))
    return d
def all_src():
    for dp,dn,fn in os.walk(SRC):
        for f in fn:
            if f.endswith(('.java','.kt')):
                p=os.path.join(dp,f); yield os.path.relpath(p,SRC), p
REF=re.compile(r'(?<![\w.])((?:[a-z]\w*\.)*)R\.([a-z]+)\.([A-Za-z_][A-Za-z_0-9]*)')
def refs():
    out=collections.defaultdict(lambda: collections.defaultdict(set))
    for rel,p in all_src():
        try: t=open(p,encoding='utf-8',errors='replace').read()
        except: continue
        for m in REF.finditer(t):
            if m.group(1) in ('android.',) : continue
            out[m.group(2)][m.group(3)].add(rel)
    return out
