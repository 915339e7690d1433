"""Indexes src/main/java: each file's package, declared names and imports (target/index.json)."""
import os,re,sys,json,collections
import sys
REPO=sys.argv[1] if len(sys.argv)>1 else '.'
ROOT=os.path.join(REPO,'src/main/java')
decl_re=re.compile(r'^(?:(?:public|private|internal|protected|abstract|final|open|sealed|data|enum|annotation|inline|value|fun|static|inner|expect|actual|const|lateinit|override|suspend|operator|infix|tailrec|external)\s+)*(?:class|interface|object|typealias|enum\s+class|@interface|fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?|val\s+(?:[\w.<>?, ]+\.)?|var\s+(?:[\w.<>?, ]+\.)?)\s*`?(\w+)',re.M)
files={}
by_fqn=collections.defaultdict(set)
for dp,dn,fn in os.walk(ROOT):
    for f in fn:
        p=os.path.join(dp,f); rel=os.path.relpath(p,REPO)
        try: t=open(p,encoding='utf-8',errors='replace').read()
        except: continue
        m=re.search(r'^\s*package\s+([\w.]+)',t,re.M)
        pkg=m.group(1) if m else ''
        names=set()
        base=f.split('.')[0]
        names.add(base)
        depth=0
        for line in t.split('\n'):
            # a declaration counts when it stands outside every brace and parenthesis, indented or not (some files
            # indent top-level funs; a class header's constructor parameters are not top-level)
            if depth==0 and not line.lstrip().startswith('}'):
                mm=decl_re.match(line.lstrip())
                if mm: names.add(mm.group(1))
            depth=max(0,depth+line.count('{')+line.count('(')-line.count('}')-line.count(')'))
        imps=re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)',t,re.M)
        files[rel]=dict(pkg=pkg,names=sorted(names),imports=imps)
        for n in names: by_fqn[(pkg+'.'+n) if pkg else n].add(rel)
json.dump(dict(files=files,by_fqn={k:sorted(v) for k,v in by_fqn.items()}),open(os.path.join(REPO,'target/index.json'),'w'))
print(len(files),len(by_fqn))
