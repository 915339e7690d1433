import os, re, hashlib
from common import *
from gen_values import need, R
from gen_files import png, w, HDR
RES=ROOT+'/src/main/res'
PALETTE=['#1976D2','#388E3C','#F57C00','#7B1FA2','#C62828','#00838F','#5D4037','#455A64','#AFB42B','#E64A19']
def col(n): return PALETTE[int(hashlib.md5(n.encode()).hexdigest(),16)%len(PALETTE)]
BITMAP_DIRS=('com/sysazo/components/map3/','app/map','app/mapicon/','route/paint/','app/maptile/','app/trafficmap/')
def bitmap_names():
    s=set()
    for rel,p in all_src():
        t=open(p,encoding='utf-8',errors='replace').read()
        if 'decodeResource' in t or rel.startswith(BITMAP_DIRS):
            s.update(re.findall(r'R\.drawable\.(\w+)', t))
    return s
def compose_names():
    s=set()
    for rel,p in all_src():
        if not rel.endswith('.kt'): continue
        t=open(p,encoding='utf-8',errors='replace').read()
        if 'painterResource' in t or 'vectorResource' in t:
            s.update(re.findall(r'R\.drawable\.(\w+)', t))
    return s
CN=None
def kind(n, bm):
    global CN
    if CN is None: CN=compose_names()
    if n in bm or n.startswith(('map_','weather_')): return 'png'
    if n in CN: return 'vector'  # Compose's painterResource reads vectors and bitmaps only
    if 'selector' in n: return 'selector'
    if re.search(r'(^|_)(bg|background|shape|separator|thumb|pressed|divider|frame|border)(_|$)', n): return 'shape'
    return 'vector'
def vector(n):
    c=col(n)
    return HDR+'''<!-- Placeholder icon: one solid shape -->
<vector xmlns:android="http://schemas.android.com/apk/res/android"
    android:width="24dp"
    android:height="24dp"
    android:viewportWidth="24"
    android:viewportHeight="24">
    <path
        android:fillColor="%s"
        android:pathData="M4,4h16v16h-16z" />
</vector>
'''%c
def shape(n):
    c='#FFFFFF' if 'white' in n else '#E3F2FD' if 'blue' not in n else '#1976D2'
    if 'pressed' in n: c='#33000000'
    if 'selected' in n: c='#BBDEFB'
    corners='    <corners android:radius="8dp" />\n' if re.search('circle|round|tab|thumb|sheet',n) else ''
    oval=' android:shape="oval"' if 'circle' in n else ' android:shape="rectangle"'
    return HDR+'<shape xmlns:android="http://schemas.android.com/apk/res/android"%s>\n    <solid android:color="%s" />\n%s</shape>\n'%(oval,c,corners)
def selector(n):
    items=[('android:state_pressed="true"','#90CAF9'),('android:state_selected="true"','#1976D2'),('android:state_checked="true"','#1976D2'),('android:state_enabled="false"','#BDBDBD'),('','#E0E0E0')]
    size='' if 'background' in n else '\n            <size android:width="24dp" android:height="24dp" />'
    body=''.join('    <item%s>\n        <shape android:shape="rectangle">\n            <solid android:color="%s" />%s\n        </shape>\n    </item>\n'%((' '+a) if a else '',c,size) for a,c in items)
    return HDR+'<!-- States told apart by colour: pressed light blue, selected/checked blue, disabled grey, else light grey -->\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'+body+'</selector>\n'
def main():
    bm=bitmap_names()
    counts={}
    for n in need('drawable'):
        k=kind(n,bm); counts[k]=counts.get(k,0)+1
        if k=='png':
            c=col(n); png(f'{RES}/drawable/{n}.png', 24, 24, (int(c[1:3],16),int(c[3:5],16),int(c[5:7],16),255))
        else:
            w(f'{RES}/drawable/{n}.xml', {'vector':vector,'shape':shape,'selector':selector}[k](n))
    print(counts)
if __name__=="__main__": main()
