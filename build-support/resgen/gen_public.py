import re, os, shutil, collections
from common import *
from pins import collect
from gen_values import human, xmlstr, text_for
from argscan import all_args
from gen_drawables import vector
RES=ROOT+'/src/main/res'
TY={0x02:'animator',0x03:'array',0x04:'attr',0x07:'dimen',0x08:'drawable',0x09:'font',0x0a:'id',0x0b:'integer',0x14:'string'}
def current_r():
    # AAR names, plus the names the code references as R.<type>.<name> (defined in the main files), plus layout ids
    import glob
    from common import existing_r, refs
    out=collections.defaultdict(set)
    for t,s in existing_r().items(): out[t]|=s
    for t,d in refs().items(): out[t]|=set(d)
    for f in glob.glob(RES+'/layout/*.xml')+glob.glob(RES+'/menu/*.xml')+glob.glob(RES+'/xml/*.xml'):
        out['id']|=set(re.findall(r'@\+id/(\w+)', open(f).read()))
    out['array']|={'map_traffic_direction','week_name'}
    return out
def main():
    pins,where=collect()
    table={}
    for v,ns in pins.items():
        t=TY.get((v>>16)&0xff)
        if not t: continue
        for n in ns: table.setdefault((t,n),set()).add(v)
    # attr stays type 0x01: Debian's aapt insists on attr first, so NavigationAttrs' 0x7f0401c9 can't be kept
    bad=[(k,v) for k,v in table.items() if len(v)>1]
    for k,v in bad: print('CONFLICT',k,[hex(x) for x in v]); del table[k]
    # one value per name, one name per value
    seen={}
    for k,v in sorted(table.items()):
        x=next(iter(v))
        if x in seen: print('DUPVAL',k,seen[x]); continue
        seen[x]=k
    cur=current_r()
    missing=collections.defaultdict(list)
    for (t,n) in seen.values():
        if n not in cur.get(t,set()): missing[t].append(n)
    for t,l in missing.items(): print('define',t,len(l),l[:8])
    # public.xml
    L=['<?xml version="1.0" encoding="utf-8"?>','<!-- Ids that the code holds as numbers (app/res/StringResources, app/resource2/ViewIds, ...) keep their values. -->','<resources>']
    for x,(t,n) in sorted(seen.items(), key=lambda kv: kv[0]):
        L.append('    <public type="%s" name="%s" id="0x%08x"/>'%(t,n,x))
    L.append('</resources>')
    open(RES+'/values/public.xml','w').write('\n'.join(L)+'\n')
    # definitions for names held only as numbers
    S=['<?xml version="1.0" encoding="utf-8"?>','<!-- Strings the code names only through numeric ids. -->','<resources>']
    args=all_args()
    for n in sorted(missing.get('string',[])): S.append('    <string name="%s">%s</string>'%(n,xmlstr(text_for(n, args.get(n,[])))))
    S.append('</resources>')
    open(RES+'/values/strings_held.xml','w').write('\n'.join(S)+'\n')
    I=['<?xml version="1.0" encoding="utf-8"?>','<resources>']
    # every pinned id is declared here: Debian's aapt reads public.xml before it collects layouts' @+id
    for n in sorted(n for (t,n) in seen.values() if t=='id'): I.append('    <item name="%s" type="id"/>'%n)
    for n in sorted(missing.get('integer',[])): I.append('    <integer name="%s">0</integer>'%n)
    for n in sorted(missing.get('dimen',[])): I.append('    <dimen name="%s">8dp</dimen>'%n)
    for n in sorted(missing.get('attr',[])): I.append('    <attr name="%s" format="reference"/>'%n)
    I.append('</resources>')
    open(RES+'/values/ids_held.xml','w').write('\n'.join(I)+'\n')
    for n in missing.get('drawable',[]):
        open(RES+'/drawable/%s.xml'%n,'w').write(vector(n))
    fonts={'bold':'/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf'}
    for n in missing.get('font',[]):
        os.makedirs(RES+'/font',exist_ok=True)
        src=fonts['bold'] if 'bold' in n else '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf'
        shutil.copy(src, RES+'/font/%s.ttf'%n)
    for t in missing:
        if t not in ('string','id','integer','dimen','attr','drawable','font'): print('UNHANDLED',t,missing[t])
if __name__=="__main__": main()
