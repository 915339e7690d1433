"""Widens the build set to the closure of what it holds plus the given paths (globs under src/main/java): each file
that an included file imports or names from its own package comes in. Run from the repository root; then run
shrink.py."""
HEADER='# Files of src/main/java that the build leaves out (README: "The build set"). A line names a file, or a folder ending with /.\n'
import json,re,collections,os,sys,glob
import subprocess
REPO=os.getcwd()
subprocess.run(['python3',os.path.join(os.path.dirname(os.path.abspath(__file__)),'index.py'),REPO],check=True,capture_output=True)
d=json.load(open(os.path.join(REPO,'target/index.json'))); files=d['files']; by=d['by_fqn']
by_pkg=collections.defaultdict(list)
for f,v in files.items(): by_pkg[v['pkg']].append(f)
oob=set('src/main/java/'+l.strip() for l in open(os.path.join(REPO,'build-support/out-of-build.txt')) if l.strip() and not l.startswith('#'))
known=set()
# other versions of classes that stand more than once: never built (README, "The build set")
other=set('src/main/java/'+l.split('#')[0].strip() for l in open(os.path.join(REPO,'build-support/other-versions.txt')) if l.split('#')[0].strip())
# files new since the list was made count as in the closure only if reached
closure=set(f for f in files if f not in oob and f not in other and (not known or f in known))
for pat in sys.argv[1:]:
    for g in glob.glob(os.path.join(REPO,'src/main/java',pat)):
        closure.add(os.path.relpath(g,REPO))
COMMENT=re.compile(r'"(?:\\.|[^"\\\n])*"|//[^\n]*|/\*.*?\*/',re.S)
q=list(closure); seen=set()
while q:
    f=q.pop()
    if f in seen or f not in files: continue
    seen.add(f)
    v=files[f]; new=set()
    for imp in v['imports']:
        # kotlin.* is the standard library, never the tree's own src/main/java/kotlin files (README, "The build set")
        if imp.startswith('kotlin.'): continue
        parts=imp.split('.')
        for k in range(len(parts),0,-1):
            qn='.'.join(parts[:k])
            if qn in by: new.update(by[qn]); break
        else:
            # a Kotlin file's top-level functions, named from Java by its file class (ShowMapFrameKt: ShowMapFrame.kt)
            if parts[-1].endswith('Kt'):
                g='src/main/java/'+'/'.join(parts[:-1]+[parts[-1][:-2]+'.kt'])
                if g in files: new.add(g)
    t=open(os.path.join(REPO,f),encoding='utf-8',errors='replace').read()
    # a name in a comment is no need of the compiler: comments are dropped, strings kept
    t=COMMENT.sub(lambda m: m.group(0) if m.group(0)[0]=='"' else ' ',t)
    idents=set(re.findall(r'\b([A-Za-z_]\w*)\b',t))
    # classes named by their full name in the code, without an import
    for qn in set(re.findall(r'\b((?:[a-z_]\w*\.)+[A-Z]\w*)',t)):
        if qn in by and not qn.startswith('kotlin.'): new.update(by[qn])
    for g in by_pkg[v['pkg']]:
        if g!=f and idents & set(files[g]['names']): new.add(g)
    for g in new - other:
        closure.add(g)
        if g not in seen: q.append(g)
print(len(closure))
open(os.path.join(REPO,'build-support/out-of-build.txt'),'w').write(HEADER+'\n'.join(sorted(x.replace('src/main/java/','') for x in set(files)-closure))+'\n')
