import re
from common import *
def split_args(t, i):
    """t[i] is just after '(' ; return (list of arg strings, index after ')')"""
    depth=0; cur=''; args=[]; j=i; instr=None
    while j < len(t):
        c=t[j]
        if instr:
            cur+=c
            if c=='\\': cur+=t[j+1]; j+=2; continue
            if c==instr: instr=None
        elif c in '"\'': instr=c; cur+=c
        elif c in '([{': depth+=1; cur+=c
        elif c in ')]}':
            if depth==0:
                if cur.strip(): args.append(cur.strip())
                return args, j+1
            depth-=1; cur+=c
        elif c==',' and depth==0: args.append(cur.strip()); cur=''
        else: cur+=c
        j+=1
    return args, j
CALL=re.compile(r'(\w+)\s*\(\s*$')
def scan(kind='string'):
    res={}  # name -> list of arg lists
    pat=re.compile(r'(?<![\w.])(?:[a-z]\w*\.)*(?:R\.'+kind+r'|StringResources|StringResourceIds|StringIds|StringRes)\.(\w+)')
    for rel,p in all_src():
        t=open(p,encoding='utf-8',errors='replace').read()
        for m in pat.finditer(t):
            if t[max(0,m.start()-8):m.start()].endswith('android.'): continue
            name=m.group(1)
            before=t[max(0,m.start()-200):m.start()]
            # find enclosing open paren
            depth=0; k=len(before)-1; fn=None; pos=None
            while k>=0:
                c=before[k]
                if c==')': depth+=1
                elif c=='(':
                    if depth==0:
                        mm=re.search(r'([\w]+)\s*$', before[:k]); fn=mm.group(1) if mm else None; pos=k; break
                    depth-=1
                elif c in ';{}' and depth==0: break
                k-=1
            args=[]
            if fn in ('getString','stringResource','getText','getQuantityString','getStringResource','resourceString','string'):
                # args after the ref
                after=t[m.end():]
                s=after.lstrip()
                if s.startswith(','):
                    off=m.end()+(len(after)-len(s))+1
                    a,end=split_args(t, off)
                    args=a
                    if len(args)==1 and args[0].startswith('*'): args=['?']*2
                else:
                    # close of call
                    close=t.find(')', m.end())
                    rest=t[close+1:close+30]
                    mm=re.match(r'\s*(?:\?|!!)?\.format\s*\(', rest)
                    if mm:
                        a,end=split_args(t, close+1+mm.end()); args=a
                    else:
                        # String.format(getString(R..), a,b)
                        pre=before[:pos]
                        mm=re.search(r'format\s*\(\s*(?:Locale\.\w+\s*,\s*|[\w.]*[Ll]ocale\w*\s*,\s*)?(?:[\w.]+\.)?$', pre)
                        if mm:
                            a,end=split_args(t, close+1)
                            # a starts with leftover after getString(...) ; first element maybe ''
                            args=[x for x in a if x]
            res.setdefault(name,[]).append((rel,fn,args))
    return res
def scan_format():
    out={}
    pat=re.compile(r'\bString\.format\s*\(|\bformat\s*\(')
    for rel,p in all_src():
        t=open(p,encoding='utf-8',errors='replace').read()
        if 'R.string' not in t and 'String' not in t: continue
        for m in re.finditer(r'\bString\.format\s*\(', t):
            a,_=split_args(t, m.end())
            if not a: continue
            i=0
            if 'ocale' in a[0] and len(a)>1 and 'R.string' not in a[0]: i=1
            for nm in re.findall(r'(?:R\.string|StringResources|StringResourceIds|StringIds|StringRes)\.(\w+)', a[i]):
                out.setdefault(nm,[]).append((rel,'String.format',a[i+1:]))
    return out
def all_args():
    r=scan()
    for k,v in scan_format().items():
        r.setdefault(k,[]).extend(v)
    return r
