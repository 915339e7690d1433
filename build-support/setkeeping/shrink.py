"""Shrinks the build set until it compiles: each file that fails to compile goes into build-support/out-of-build.txt
with the build-set files that use its classes. Run from the repository root (Maven offline)."""
import re,sys,os,subprocess,json,collections
W=os.getcwd()
OOB=W+'/build-support/out-of-build.txt'
subprocess.run(['python3',os.path.join(os.path.dirname(os.path.abspath(__file__)),'index.py'),W],check=True,capture_output=True)
d=json.load(open(os.path.join(W,'target/index.json'))); files=d['files']
by_pkg=collections.defaultdict(list)
for f,v in files.items(): by_pkg[v['pkg']].append(f)
idents={}
# a name in a comment is no use of a class: comments are dropped, strings kept
COMMENT=re.compile(r'"(?:\\.|[^"\\\n])*"|//[^\n]*|/\*.*?\*/',re.S)
def ids(f):
    if f not in idents:
        try: idents[f]=set(re.findall(r'\b([A-Za-z_]\w*)\b',COMMENT.sub(lambda m: m.group(0) if m.group(0)[0]=='"' else ' ',open(os.path.join(W,f),encoding='utf-8',errors='replace').read())))
        except: idents[f]=set()
    return idents[f]
fq_users=collections.defaultdict(set)
for f,v in files.items():
    for imp in v['imports']: fq_users[imp].add(f)
def dependents(bad,inset):
    out=set(bad); q=list(bad)
    while q:
        b=q.pop(); v=files.get(b)
        if not v: continue
        for n in v['names']:
            fq=(v['pkg']+'.'+n) if v['pkg'] else n
            users=set(fq_users.get(fq,()))
            for g in by_pkg[v['pkg']]:
                if g!=b and g in inset and n in ids(g): users.add(g)
            for u in users:
                if u in inset and u not in out: out.add(u); q.append(u)
    return out
def read_oob():
    return [l.rstrip('\n') for l in open(OOB)]
def add_out(rels):
    ls=read_oob(); s=set(ls); new=[r for r in rels if r not in s]
    hdr=[l for l in ls if l.startswith('#')]; body=sorted(set([l for l in ls if l and not l.startswith('#')]+new))
    open(OOB,'w').write('\n'.join(hdr+body)+'\n'); return len(new)
def take_back(rels):
    ls=read_oob(); s=set(rels)
    open(OOB,'w').write('\n'.join(l for l in ls if l not in s)+'\n')
# Files moved out only as users of a failing file are tried again once the build passes (the users are found by
# name, which takes in more than the compiler needs).
moved_as_users=set(); passes=0
for rnd in range(60):
    r=subprocess.run(f'cd {W} && mvn -B -o compile 2>&1',shell=True,capture_output=True,text=True)
    out=r.stdout; open(os.path.join(W,'target/shrink-last.log'),'w').write(out)
    bad=set()
    for p in re.findall(r'^\[ERROR\] file://(\S+?):\d+:\d+ ',out,re.M)+re.findall(r'^\[ERROR\] (/\S+?\.java):\[\d+',out,re.M):
        if '/build-src/' in p: bad.add('src/main/java/'+p.split('/build-src/')[1])
    oob=set('src/main/java/'+l for l in read_oob() if l and not l.startswith('#'))
    inset=set(f for f in files if f not in oob)
    allbad=dependents(bad,inset)
    n=add_out(sorted(x.replace('src/main/java/','') for x in allbad))
    moved_as_users|=set(x.replace('src/main/java/','') for x in allbad-bad); moved_as_users-=set(x.replace('src/main/java/','') for x in bad)
    print('round',rnd,'bad',len(bad),'with dependents',len(allbad),'moved',n,flush=True)
    if 'BUILD SUCCESS' in out:
        if moved_as_users and passes<2:
            passes+=1; take_back(moved_as_users); print('taking back',len(moved_as_users),flush=True); moved_as_users=set(); continue
        print('SUCCESS'); break
    if n==0: print('stuck'); print(out[-3000:]); break
