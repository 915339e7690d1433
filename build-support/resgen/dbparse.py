import re, json, os, glob, collections
from common import *
def build_index():
    files={}; byfqn=collections.defaultdict(list)
    for rel,p in all_src():
        t=open(p,encoding='utf-8',errors='replace').read()
        m=re.search(r'^\s*package\s+([\w.]+)', t, re.M); pkg=m.group(1) if m else ''
        imps=re.findall(r'^\s*import\s+([\w.]+)', t, re.M)
        names=re.findall(r'^(?:[\w@]+\s+)*(?:class|interface|object|enum\s+class|enum|annotation\s+class)\s+(\w+)', t, re.M)
        f='src/main/java/'+rel
        base=os.path.basename(rel).split('.')[0]
        if base not in names: names.append(base)
        files[f]={'pkg':pkg,'names':names,'imports':imps}
        for n in names: byfqn[pkg+'.'+n].append(f)
    return files, dict(byfqn)
FILES, BYFQN = build_index()
BYSIMPLE=collections.defaultdict(list)
for f,info in FILES.items():
    for n in info['names']: BYSIMPLE[n].append(f)
def read(f): return open(ROOT+'/'+f,encoding='utf-8',errors='replace').read()
def resolve_class_file(simple, ctxfile):
    info=FILES.get(ctxfile,{})
    for imp in info.get('imports',[]):
        if imp.endswith('.'+simple) and imp in BYFQN: return BYFQN[imp]
    fq=info.get('pkg','')+'.'+simple
    if fq in BYFQN: return BYFQN[fq]
    return BYSIMPLE.get(simple,[])
WIDGET_PKGS=('android.widget.','android.view.','android.webkit.')
def resolve_type(simple, ctxfile, text=None):
    if '.' in simple: return simple
    info=FILES.get(ctxfile,{})
    for imp in info.get('imports',[]):
        if imp.endswith('.'+simple):
            if imp.startswith(WIDGET_PKGS): return simple
            return imp
    if text:
        m=re.search(r'^import\s+([\w.]+\.'+simple+r')\s*;?\s*$', text, re.M)
        if m:
            imp=m.group(1)
            return simple if imp.startswith(WIDGET_PKGS) else imp
    return simple
CAST_J=re.compile(r'\(\s*\(?([A-Z][\w.]*(?:<[^>()]*>)?)\)\s*\(?\s*(?:\w+\.)*(\w+)\s*\[\s*(\d+)\s*\]')
CAST_K=re.compile(r'(?:\w+\.)*(\w+)\s*(?:!!)?\s*\[\s*(\d+)\s*\]\s*as\??\s+([A-Z][\w.]*)')
MAPB=re.compile(r'(?:mapBindings|s_2\.R|\bR)\(\s*\w+\s*,\s*(?:\w+\s*,\s*)?[\w.()\[\]]+\s*,\s*(\d+)\s*,\s*([\w.]+)\s*,\s*([\w.]+)\s*\)')
PUT=re.compile(r'(?:put|append)\(\s*R\.id\.(\w+)\s*,\s*(\d+)\s*\)')
INC=re.compile(r'setIncludes\(\s*(\d+)\s*,\s*(?:new String\[\]\s*\{|arrayOf\()([^}\)]*)[}\)]\s*,\s*(?:new int\[\]\s*\{|intArrayOf\()([^}\)]*)[}\)]\s*,\s*(?:new int\[\]\s*\{|intArrayOf\()([^}\)]*)[}\)]')
def parse_text(t):
    casts={}
    for m in CAST_J.finditer(t):
        ty=m.group(1).split('<')[0]
        if ty in ('Object','String','Integer'): continue
        casts.setdefault(int(m.group(3)), ty)
    for m in CAST_K.finditer(t):
        casts.setdefault(int(m.group(2)), m.group(3))
    nums=[int(m.group(1)) for m in MAPB.finditer(t)]
    ids={}
    for m in PUT.finditer(t): ids[m.group(1)]=int(m.group(2))
    incs=[]
    for m in INC.finditer(t):
        names=re.findall(r'"(\w+)"', m.group(2)); idx=[int(x) for x in re.findall(r'\d+', m.group(3))]
        incs.append((int(m.group(1)), list(zip(names, idx))))
    return casts, nums, ids, incs
def mapper_cases():
    out={}
    for f in sorted(glob.glob(SRC+'/**/DataBinderMapperImpl*.java', recursive=True)):
        rel='src/main/java/'+os.path.relpath(f,SRC)
        t=open(f).read()
        occ=[(m.start(), m.group(1), m.group(2)) for m in re.finditer(r'"(layout(?:-[\w-]+)?)/(\w+)_0"', t)]
        for i,(pos,qual,name) in enumerate(occ):
            end=occ[i+1][0] if i+1<len(occ) else len(t)
            # stop at next case/default
            seg=t[pos:end]
            if qual!='layout': continue
            # when land tag precedes and this is the plain check, the segment from the previous land occurrence may hold our class; fine
            out.setdefault(name, []).append((rel, seg))
    return out
def views_for_layout(name, segs):
    casts={}; nums=[]; ids={}; incs=[]; classes=[]
    for rel, seg in segs:
        c,n,i,inc=parse_text(seg)
        for k,v in c.items(): casts.setdefault(k, resolve_type(v, rel))
        nums+=n; ids.update(i); incs+=inc
        for cn in re.findall(r'new\s+([A-Z]\w*Binding\w*)\s*\(', seg): classes.append((cn, rel))
        for cn in re.findall(r'([A-Z]\w*Binding\w*)\.(?:VIEWS_WITH_IDS|sViewsWithIds|includedLayouts|sIncludes|INCLUDES|Companion)', seg): classes.append((cn, rel))
    seen=set()
    for cn, rel in classes:
        for f in resolve_class_file(cn, rel):
            if f in seen: continue
            seen.add(f)
            t=read(f)
            c,n,i,inc=parse_text(t)
            for k,v in c.items(): casts.setdefault(k, resolve_type(v, f, t))
            nums+=n; ids.update(i); incs+=inc
            # superclass fields' types: the constructor parameters of abstract parents
            m=re.search(r'class\s+'+cn+r'\b[^{]*?\bextends\s+([\w.]+)', t) or re.search(r'class\s+'+cn+r'\b[^{]*?:\s*([\w.]+)\(', t)
            if m:
                for pf in resolve_class_file(m.group(1).split('.')[-1], f):
                    if pf not in seen: seen.add(pf)
    return dict(casts=casts, nums=nums, ids=ids, incs=incs, files=sorted(seen))
if __name__=='__main__':
    cases=mapper_cases()
    print(len(cases))
    import sys
    for n in sys.argv[1:]:
        print(n, views_for_layout(n, cases[n]))
