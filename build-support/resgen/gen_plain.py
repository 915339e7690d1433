import re, os, glob, sys
from common import *
from gen_values import need, R
from dbparse import resolve_type, FILES
from gen_layouts import xml_type, view_attrs, is_vg, RES
FVB=[re.compile(r'findViewById\s*<\s*([\w.]+)\s*>\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)'),
     re.compile(r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.()]*\.)?(?:findViewById|requireViewById)\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)'),
     re.compile(r'(?:findViewById|requireViewById)\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*\)\s*(?:as\??\s+([\w.]+))?'),
     re.compile(r'(?:val|var)\s+\w+\s*:\s*([\w.]+)\??\s*=\s*[\w.()]*?(?:findViewById|requireViewById)\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)'),
     re.compile(r'\b([A-Z]\w*)\s+\w+\s*=\s*[\w.()]*?(?:findViewById|requireViewById)\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)')]
def views_in(t, rel):
    out={}
    for i,p in enumerate(FVB):
        for m in p.finditer(t):
            if i==2: idn,ty=m.group(1),m.group(2)
            else: ty,idn=m.group(1),m.group(2)
            if ty and ty in ('View','T'): ty=None if ty=='T' else ty
            cur=out.get(idn)
            if ty and (cur is None or cur=='View'): out[idn]=resolve_type(ty.split('<')[0], 'src/main/java/'+rel, t)
            elif idn not in out: out[idn]='View'
    return out
def layout_refs():
    out={}
    pat=re.compile(r'(?:R\.layout|\bLayoutRes|\bLayoutIds)\.(\w+)')
    for rel,p in all_src():
        t=open(p,encoding='utf-8',errors='replace').read()
        for n in set(pat.findall(t)): out.setdefault(n,set()).add(rel)
    return out
INCLUDED={'widget_change_road_type_view','widget_fab_current','widget_lane_info','widget_progress_over_view','widget_sapa_facility','widget_search_around_button'}  # included by binding layouts: their root carries the layout tag
def main(names):
    refs_=layout_refs(); done=[]
    for n in names:
        views={}; roottype=None
        for rel in sorted(refs_.get(n,[])):
            t=open(SRC+'/'+rel,encoding='utf-8',errors='replace').read()
            if len(re.findall(r'R\.layout\.\w+', t))>6: pass
            views.update({k:v for k,v in views_in(t, rel).items() if k not in views or views[k]=='View'})
            m=re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*inflate\(\s*(?:[\w.]*\.)?(?:R\.layout|LayoutRes|LayoutIds)\.'+n+r'\b', t) or re.search(r'inflate\(\s*(?:[\w.]*\.)?(?:R\.layout|LayoutRes|LayoutIds)\.'+n+r'\b[^)]*\)\s*(?:!!)?\s*as\??\s+([\w.]+)', t)
            if m: roottype=resolve_type(m.group(1), 'src/main/java/'+rel, t)
        rx=xml_type(roottype) if roottype else None
        if rx is None or not (is_vg(rx) or rx.split('.')[-1]=='FrameLayout'):
            if rx and not views:
                body=None
            rx2='FrameLayout' if rx is None or views else rx
        else: rx2=rx
        hdr='<?xml version="1.0" encoding="utf-8"?>\n'
        rootattrs=' xmlns:android="http://schemas.android.com/apk/res/android" android:layout_width="match_parent" android:layout_height="wrap_content"'+(' android:tag="layout/%s_0"'%n if n in INCLUDED else '')
        if rx and not is_vg(rx) and not views:
            xml=hdr+'<%s%s/>\n'%(rx, rootattrs+(' android:textColor="#212121"' if rx.endswith('TextView') else ''))
        else:
            ch=''
            for idn,ty in sorted(views.items()):
                x=xml_type(ty) or 'View'
                a=view_attrs(x)
                if x.split('.')[-1] in ('TextView',): a+=' android:text=""'
                ch+='        <%s android:id="@+id/%s"%s/>\n'%(x,idn,a)
            if rx2.split('.')[-1]=='LinearLayout':
                xml=hdr+'<%s%s android:orientation="vertical">\n%s</%s>\n'%(rx2,rootattrs,ch.replace('        ','    '),rx2)
            else:
                inner='    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">\n'+ch+'    </LinearLayout>\n' if ch else ''
                xml=hdr+'<%s%s>\n%s</%s>\n'%(rx2,rootattrs,inner,rx2)
        if os.path.exists(f'{RES}/layout/{n}.xml') and 'resgen: keep' in open(f'{RES}/layout/{n}.xml').read(): continue
        open(f'{RES}/layout/{n}.xml','w').write(xml); done.append((n,rx2 if not (rx and not is_vg(rx) and not views) else rx,len(views)))
    for d in done: print(d)
if __name__=='__main__':
    names=sys.argv[1:]
    if not names:
        from dbparse import mapper_cases
        names=sorted(set(need('layout'))-set(mapper_cases())-{'activity_root'})
        extra=['widget_change_road_type_view','widget_fab_current','widget_lane_info','widget_progress_over_view','widget_sapa_facility','widget_search_around_button']
        names=sorted(set(names)|set(extra))
    main(names)
