import re, os, sys, collections
from common import *
from dbparse import *
from gen_values import need, R
RES=ROOT+'/src/main/res'
ARRN={'bindings','os','objArr','array','_bindings','objects','mapBindings','views'}
CAST_J2=re.compile(r'\(\s*\(?([A-Z][\w.]*(?:<[^>()]*>)?)\)\s*\(?\s*(?:\w+\.)*(\w+)\s*\[\s*(\d+)\s*\]')
def parse_text2(t):
    casts={}
    for m in CAST_J2.finditer(t):
        if m.group(2) not in ARRN: continue
        ty=m.group(1).split('<')[0]
        if ty in ('Object','String','Integer'): continue
        casts.setdefault(int(m.group(3)), ty)
    for m in CAST_K.finditer(t):
        if m.group(1) not in ARRN: continue
        casts.setdefault(int(m.group(2)), m.group(3))
    # (Type) mapBindings(...)[i]
    for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.]+\.)?(?:mapBindings|R)\((?:[^;()]|\([^;()]*\))*\)\s*\[\s*(\d+)\s*\]', t):
        casts.setdefault(int(m.group(2)), m.group(1))
    _,nums,ids,incs=parse_text(t)
    return casts,nums,ids,incs
import dbparse; dbparse.parse_text_orig=dbparse.parse_text
def _pt(t): return parse_text2(t)
dbparse.parse_text=_pt
VG_SIMPLE={'LinearLayout','FrameLayout','RelativeLayout','ScrollView','HorizontalScrollView','RadioGroup','TableLayout','TableRow','GridLayout','ViewFlipper','ViewAnimator','ViewSwitcher','TextSwitcher','ImageSwitcher','ListView','GridView','AbsoluteLayout','Toolbar','TabHost','TabWidget','ViewGroup','WebView','SearchView'}
def is_vg(ty):
    s=ty.split('.')[-1]
    if s in VG_SIMPLE: return True
    if re.search(r'(Layout|ScrollView|RecyclerView|ViewPager2?|Toolbar|CardView|FragmentContainerView|Group|Pager|Container|Frame|ListView|Spinner)$', s) and s not in ('ViewStub',): return s not in ('Group','Spinner')
    # custom view: look at source superclass
    fs=BYFQN.get(ty,[])
    for f in fs:
        t=read(f)
        m=re.search(r'class\s+'+s+r'\b[^{]*?(?:extends\s+([\w.]+)|:\s*([\w.]+)\s*\()', t, re.S)
        if m:
            sup=(m.group(1) or m.group(2)).split('.')[-1]
            return sup in VG_SIMPLE or bool(re.search(r'(Layout|ScrollView|RecyclerView|ViewGroup|CardView)$', sup))
    return False
def snake(cn):
    cn=re.sub(r'(Impl|Land)+$','',cn); cn=re.sub(r'\d+$','',cn); cn=re.sub(r'Binding$','',cn)
    return re.sub(r'(?<!^)(?=[A-Z])','_',cn).lower()
ALL_LAYOUTS=set(need('layout'))
def xml_type(ty):
    s=ty.split('.')[-1]
    if ty.startswith(('android.widget.','android.view.','android.webkit.')): return s
    if '.' not in ty:
        if s=='View' or s=='ViewStub' or s in VG_SIMPLE or s in ('TextView','ImageView','Button','ImageButton','EditText','CheckBox','RadioButton','Switch','ToggleButton','ProgressBar','SeekBar','RatingBar','Space','TextureView','SurfaceView','VideoView','CheckedTextView','NumberPicker','DatePicker','TimePicker','CalendarView','Chronometer','AutoCompleteTextView','MultiAutoCompleteTextView','HorizontalScrollView','ViewFlipper','WebView','Spinner','SearchView','TextClock'):
            return s
        KNOWN={'ConstraintLayout':'androidx.constraintlayout.widget.ConstraintLayout','RecyclerView':'androidx.recyclerview.widget.RecyclerView','CoordinatorLayout':'androidx.coordinatorlayout.widget.CoordinatorLayout','NestedScrollView':'androidx.core.widget.NestedScrollView','ViewPager2':'androidx.viewpager2.widget.ViewPager2','ViewPager':'androidx.viewpager.widget.ViewPager','CardView':'androidx.cardview.widget.CardView','FragmentContainerView':'androidx.fragment.app.FragmentContainerView','SwitchCompat':'androidx.appcompat.widget.SwitchCompat','AppCompatTextView':'androidx.appcompat.widget.AppCompatTextView','AppCompatImageView':'androidx.appcompat.widget.AppCompatImageView','SwipeRefreshLayout':'androidx.swiperefreshlayout.widget.SwipeRefreshLayout','TabLayout':'com.google.android.material.tabs.TabLayout','AppBarLayout':'com.google.android.material.appbar.AppBarLayout','MaterialButton':'com.google.android.material.button.MaterialButton','ComposeView':'androidx.compose.ui.platform.ComposeView','DrawerLayout':'androidx.drawerlayout.widget.DrawerLayout','Guideline':'androidx.constraintlayout.widget.Guideline','MaterialCardView':'com.google.android.material.card.MaterialCardView','FloatingActionButton':'com.google.android.material.floatingactionbutton.FloatingActionButton','ChipGroup':'com.google.android.material.chip.ChipGroup','Chip':'com.google.android.material.chip.Chip','TextInputLayout':'com.google.android.material.textfield.TextInputLayout','TextInputEditText':'com.google.android.material.textfield.TextInputEditText','BottomNavigationView':'com.google.android.material.bottomnavigation.BottomNavigationView','MaterialToolbar':'com.google.android.material.appbar.MaterialToolbar','CollapsingToolbarLayout':'com.google.android.material.appbar.CollapsingToolbarLayout','Slider':'com.google.android.material.slider.Slider','SlidingPaneLayout':'androidx.slidingpanelayout.widget.SlidingPaneLayout'}
        if s in KNOWN: return KNOWN[s]
        return None
    return ty
def view_attrs(ty):
    s=ty.split('.')[-1]
    w='match_parent'; h='wrap_content'
    if s in ('ImageView','ImageButton','AppCompatImageView','CheckBox','RadioButton','ProgressBar','FloatingActionButton') : w='wrap_content'
    if s in ('RecyclerView','ViewPager2','ViewPager','FragmentContainerView','WebView','ListView','GridView','ComposeView','MapView') or s.endswith('MapView'): h='match_parent' if s in ('FragmentContainerView',) else '200dp'
    a=' android:layout_width="%s" android:layout_height="%s"'%(w,h)
    if s in ('TextView','Button','CheckBox','RadioButton','Switch','SwitchCompat','AppCompatTextView','MaterialButton','EditText','TextInputEditText','CheckedTextView','Chip','ToggleButton'):
        a+=' android:textColor="#212121"' if s in ('TextView','AppCompatTextView','CheckedTextView','EditText','TextInputEditText') else ''
    if s=='Guideline': a=' android:layout_width="wrap_content" android:layout_height="wrap_content" android:orientation="horizontal"'
    return a
EXTRA_ATTRS={('activity_introduction','introduction_nav_host_fragment'):' android:name="androidx.navigation.fragment.NavHostFragment" app:navGraph="@xml/introduction_navigation" app:defaultNavHost="true"'}
def build(name, info, unresolved):
    casts=info['casts']; ids=info['ids']; nums=info['nums']
    N=max(nums) if nums else (max(list(casts)+[0])+1)
    idx_to_id={v:k for k,v in ids.items()}
    includes={}  # parent index -> list of (layout, idx)
    incidx=set()
    for parent, lst in info['incs']:
        for ln, i in lst:
            includes.setdefault(parent,[]).append((ln,i)); incidx.add(i)
    for i,ty in list(casts.items()):
        s=ty.split('.')[-1]
        if i not in incidx and re.search(r'Binding\w*$', s) and i>0:
            ln=snake(s)
            if ln not in ALL_LAYOUTS: ln=type2layout().get(s, ln)
            if ln in ALL_LAYOUTS:
                includes.setdefault(0,[]).append((ln,i)); incidx.add(i)
            else:
                unresolved.append((name,i,ty)); incidx.add(i)
    roottype=casts.get(0)
    rx=xml_type(roottype) if roottype else None
    if rx is None: rx='FrameLayout' if not roottype else None
    if rx is None: unresolved.append((name,0,roottype)); rx='FrameLayout'
    lines=[]
    def tagattr(i):
        a=''
        if i in idx_to_id: a+=' android:id="@+id/%s"'%idx_to_id[i]
        else: a+=' android:tag="binding_%d"'%i
        return a
    rootattrs=' xmlns:android="http://schemas.android.com/apk/res/android" xmlns:app="http://schemas.android.com/apk/res-auto" android:layout_width="match_parent" android:layout_height="%s" android:tag="layout/%s_0"'%('match_parent' if (N>2 or is_vg(roottype or 'FrameLayout')) and not re.search(r'(^|_)(item|items|row|cell|chip|label|button|badge|icon|text|header|footer|divider|toolbar|callout|marker|title)(_|$)', name) else 'wrap_content', name)
    if 0 in idx_to_id: rootattrs+=' android:id="@+id/%s"'%idx_to_id[0]
    others0=[i for i in range(1,N) if i in casts or i in idx_to_id]
    # a custom root the tree lacks, with bound children under it, is a view group
    root_is_vg = is_vg(rx) or rx=='FrameLayout' or ('.' in rx and rx not in BYFQN and (bool(others0) or bool(includes.get(0))))
    others=[i for i in range(1,N) if i not in incidx and (i in casts or i in idx_to_id)]
    def child(i, indent):
        ty=casts.get(i,'View'); x=xml_type(ty)
        if x is None: unresolved.append((name,i,ty)); x='View'
        sub=includes.get(i,[]) if is_vg(x) else []
        a=tagattr(i)+view_attrs(x)+EXTRA_ATTRS.get((name, idx_to_id.get(i)),'')
        if x.split('.')[-1] in ('LinearLayout','RadioGroup'): a+=' android:orientation="vertical"'
        if sub:
            inner=''.join('%s    <include layout="@layout/%s" android:layout_width="match_parent" android:layout_height="wrap_content"/>\n'%(indent,ln) for ln,_ in sub)
            return '%s<%s%s>\n%s%s</%s>\n'%(indent,x,a,inner,indent,x)
        return '%s<%s%s/>\n'%(indent,x,a)
    if not root_is_vg:
        if others or includes.get(0):
            unresolved.append((name,0,'root not a ViewGroup: '+rx))
        rest=''
        return '<?xml version="1.0" encoding="utf-8"?>\n<%s%s%s/>\n'%(rx,rootattrs,view_attrs(rx).replace(' android:layout_width="match_parent" android:layout_height="wrap_content"','').replace(' android:layout_width="wrap_content" android:layout_height="wrap_content"','').replace(' android:layout_width="match_parent" android:layout_height="200dp"',''))
    rs=rx.split('.')[-1]
    body=''
    inc0=includes.get(0,[])
    if rs in ('LinearLayout','RadioGroup'):
        rootattrs+=' android:orientation="vertical"'
        for i in others: body+=child(i,'    ')
        for ln,_ in inc0: body+='    <include layout="@layout/%s" android:layout_width="match_parent" android:layout_height="wrap_content"/>\n'%ln
    elif rs in ('ScrollView','NestedScrollView','HorizontalScrollView','CardView','MaterialCardView','SwipeRefreshLayout') and not inc0:
        body='    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">\n'+''.join(child(i,'        ') for i in others)+'    </LinearLayout>\n'
    elif rs in ('RecyclerView','ViewPager2','ViewPager','ListView','GridView','FragmentContainerView') or not others and not inc0:
        if others or inc0: unresolved.append((name,0,'children under '+rs))
        body=''
    else:
        extra=''
        if rs=='ConstraintLayout': extra=' app:layout_constraintTop_toTopOf="parent"'
        if others:
            body='    <LinearLayout android:id="@+id/%s_content" android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical"%s>\n'%(name,extra)+''.join(child(i,'        ') for i in others)+'    </LinearLayout>\n'
        for ln,_ in inc0:
            pos=''
            if others and rs=='ConstraintLayout': pos=' app:layout_constraintTop_toBottomOf="@id/%s_content"'%name
            elif others and rs=='RelativeLayout': pos=' android:layout_below="@id/%s_content"'%name
            body+='    <include layout="@layout/%s" android:layout_width="match_parent" android:layout_height="wrap_content"%s/>\n'%(ln,pos)
    return '<?xml version="1.0" encoding="utf-8"?>\n<%s%s>\n%s</%s>\n'%(rx,rootattrs,body,rx)
_T2L=None
def type2layout():
    global _T2L
    if _T2L is None:
        _T2L={}
        cases=mapper_cases()
        for name,segs in cases.items():
            info=views_for_layout(name, segs)
            for parent,lst in info['incs']:
                for ln,i in lst:
                    ty=info['casts'].get(i)
                    if ty: _T2L.setdefault(ty.split('.')[-1], ln)
    return _T2L
def main(only=None):
    cases=mapper_cases()
    unresolved=[]; written=[]
    for name in sorted(cases):
        if name in ('activity_root',): continue
        if only and name not in only: continue
        info=views_for_layout(name, cases[name])
        xml=build(name, info, unresolved)
        p=f'{RES}/layout/{name}.xml'
        if os.path.exists(p) and 'resgen: keep' in open(p).read(): continue
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p,'w').write(xml); written.append(name)
    print('written',len(written))
    for u in unresolved: print('UNRESOLVED',u)
def class_layout_map():
    cases=mapper_cases(); m={}
    for name,segs in cases.items():
        for rel,seg in segs:
            for cn in re.findall(r'new\s+([A-Z]\w*Binding\w*)\s*\(', seg):
                m.setdefault(cn,name)
                base=re.sub(r'(Impl|Land|LandImpl)$','',cn); m.setdefault(base,name)
                for f in resolve_class_file(cn, rel):
                    t=read(f)
                    mm=re.search(r'class\s+'+cn+r'\b[^{]*?(?:extends\s+([\w.]+)|:\s*([\w.]+)\s*\()', t, re.S)
                    if mm:
                        sup=(mm.group(1) or mm.group(2)).split('.')[-1]
                        if 'Binding' in sup: m.setdefault(sup,name)
            for cn in re.findall(r'\(\s*([A-Z]\w*Binding\w*)\s*\)', seg):
                pass
    return m
CLM=None
_old_snake=snake
def snake(cn):
    global CLM
    if CLM is None: CLM=class_layout_map()
    if cn in CLM: return CLM[cn]
    return _old_snake(cn)
from argscan import split_args
INCCALL=re.compile(r'\b(?:INCLUDES|sIncludes|includedLayouts|includes|sIncludedLayouts|INCLUDED_LAYOUTS)\.(?:a|setIncludes|put)\(')
def arr_items(expr, t):
    e=expr.strip()
    mv=re.fullmatch(r'\w+', e)
    if mv and not e.isdigit():
        m=re.search(r'\b'+e+r'\s*=\s*([^;]+)', t)
        if m: e=m.group(1)
    m=re.search(r'\{([^}]*)\}', e) or re.search(r'(?:arrayOf|intArrayOf)\((.*)\)\s*$', e, re.S)
    if not m: return None
    return [x.strip() for x in m.group(1).split(',') if x.strip()]
def parse_includes(t):
    out=[]
    for m in INCCALL.finditer(t):
        args,_=split_args(t, m.end())
        if len(args)<3 or not args[0].strip().isdigit(): continue
        parent=int(args[0]); idxs=None; names=None; lays=None
        for a in args[1:]:
            items=arr_items(a, t)
            if items is None: continue
            if all(re.fullmatch(r'\d+',x) for x in items): idxs=[int(x) for x in items]
            elif all(x.startswith('"') for x in items): names=[x.strip('"') for x in items]
            else: lays=[x.split('.')[-1] for x in items]
        nm=names or lays
        if idxs and nm and len(idxs)==len(nm): out.append((parent, list(zip(nm, idxs))))
    return out
def parse_text3(t):
    casts,nums,ids,incs=parse_text2(t)
    return casts,nums,ids,parse_includes(t)
dbparse.parse_text=parse_text3

def camel(idn):
    parts=idn.split('_'); return parts[0]+''.join(p[:1].upper()+p[1:] for p in parts[1:])
_old_vfl=views_for_layout
def views_for_layout(name, segs):
    info=_old_vfl(name, segs)
    texts=[(f,read(f)) for f in info['files']]
    for idn, i in info['ids'].items():
        if i in info['casts']: continue
        c=camel(idn)
        for f,t in texts:
            m=re.search(r'public\s+(?:final\s+)?([A-Z][\w.]*)\s+'+c+r'\s*;', t) or re.search(r'va[lr]\s+'+c+r'\s*:\s*([A-Z][\w.]*)', t)
            if m and not m.group(1).endswith('Binding'):
                info['casts'][i]=resolve_type(m.group(1), f, t); break
    return info

if __name__=='__main__':
    main(set(sys.argv[1:]) or None)
