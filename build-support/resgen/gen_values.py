import re, os, sys
from common import *
from argscan import all_args
from xml.sax.saxutils import escape
ex=existing_r(); R=refs()
RES=ROOT+'/src/main/res'
KEEP={'string':{'app_name'},'style':{'BikeAppTheme'}}
def need(t): return sorted(n for n in R[t] if n not in ex.get(t,set()) or n in KEEP.get(t,()))
WORDS={'ok':'OK','id':'ID','url':'URL','hud':'HUD','gps':'GPS','etc':'ETC','sos':'SOS','km':'km','ic':'IC','jct':'JCT','sapa':'SA/PA','tts':'TTS','vics':'VICS','vin':'VIN','fw':'Firmware','ev':'EV','ss':'SS','sms':'SMS','app':'app','btn':'button','msg':'message','txt':'text','num':'number','desc':'description','info':'info','fmt':'','format':''}
SPECIAL={'ok':'OK','cancel':'Cancel','close':'Close','yes':'Yes','no':'No','delete':'Delete','save':'Save','edit':'Edit','home':'Home','unknown':'Unknown','off':'Off','on':'On','yen_unit':'yen','kilo_meter_unit':'km','meter_unit':'m','percent_unit':'%','unit_km':'km','unit_price':'yen','compass_distance_unit_km':'km','compass_distance_unit_m':'m','kilo_meter_long':'kilometers','address':'Address','count':'%1$d','hour':'%1$s h','minute':'%1$s min','app_name':'Bike Navi','common_close':'Close','do_save':'Save','button_key_ok':'OK','button_key_cancel':'Cancel','button_key_close':'Close','navi_velocity_info_unit':'km/h','biography_timeline_edit_distance_unit':'km','biography_timeline_edit_fee_unit':'yen'}
def human(name):
    toks=[t for t in name.split('_') if t]
    while len(toks)>1 and toks[-1] in ('format','fmt'): toks.pop()
    out=[]
    for t in toks:
        w=WORDS.get(t.lower(), t)
        if w: out.append(w)
    s=' '.join(out) or name
    s=re.sub(r'(?<=[a-z])(?=[A-Z])',' ',s)
    return s[0].upper()+s[1:]
def is_int(a):
    a=a.strip()
    return bool(re.fullmatch(r'-?\d+[lL]?',a) or a.startswith('Integer.valueOf') or a.endswith('.size') or a.endswith('.size()') or a.endswith('.length') or a.endswith('.toInt()'))
def xmlstr(s):
    s=escape(s).replace("'","\\'").replace('"','\\"')
    if s.startswith('@') or s.startswith('?'): s='\\'+s
    return s
def text_for(n, calls):
    arglists=[a for _,_,a in calls if a]
    k=max((len(a) for a in arglists), default=0)
    text=SPECIAL.get(n) or human(n)
    if k and '%' not in text:
        ph=[]
        for i in range(k):
            ints=[a[i] for a in arglists if len(a)>i]
            ph.append('%%%d$%s'%(i+1,'d' if ints and all(is_int(x) for x in ints) else 's'))
        text=text+': '+' '.join(ph)
    if '%' in text and n in SPECIAL and k==0:
        text=text.replace('%1$d','%1$s')
    return text
def strings():
    args=all_args()
    lines=['<?xml version="1.0" encoding="utf-8"?>','<!-- Plain English texts for the strings the code names (placeholders where the code passes format arguments). -->','<resources>']
    for n in need('string'):
        if n=='percent_unit':
            lines.append('    <string name="%s" formatted="false">%%</string>'%n); continue
        lines.append('    <string name="%s">%s</string>'%(n, xmlstr(text_for(n, args.get(n,[])))))
    lines.append('</resources>')
    return '\n'.join(lines)+'\n'
SPECIAL['count']='%1$s'
SPECIAL['map_typhoon_number_format']='Typhoon No. %d'  # String.format(numberFormat, number) (TyphoonOverlay)
SPECIAL['help_mailto_webview']='mailto:%1$s'  # a mailto URI (WebViewLayout.sendMail)
SPECIAL['map_typhoon_date_format']='MM/dd HH:mm'  # a SimpleDateFormat pattern (WeatherOverlayLayer)
SPECIAL.update({
    'finish_app':'Quit the app','finish_app_message':'Do you want to quit the app?',
    'introduction_button_first':'Agree and continue','introduction_button_start':'Start',
    'introduction_permission_page_title_location':'Location','introduction_permission_page_description_location':'Your location is used to show where you are on the map and to guide you along your route.',
    'introduction_permission_page_title_push':'Notifications','introduction_permission_page_description_push':'Notifications tell you about traffic, weather and your rides.',
    'label_first_boot_app_license':'Terms of use','label_first_boot_app_permission':'Permissions',
    'update_dialog_title':'Update required','update_dialog_message':'A new version of the app is available. Please update it to continue.','update_dialog_action':'Update',
})
NAMED={'white':'#FFFFFF','black':'#000000','red':'#D32F2F','blue':'#1976D2','green':'#388E3C','transparent':'#00000000','gray':'#9E9E9E','grey':'#9E9E9E','yellow':'#FBC02D','orange':'#F57C00','purple':'#7B1FA2','platinum':'#E5E4E2'}
def color_for(n):
    toks=n.lower().split('_')
    alpha=None
    for t in toks:
        m=re.fullmatch(r'a(\d{2,3})|alpha(\d{2,3})|(\d{2})',t)
        if m and m.group(3) and 'white' in toks: alpha=round(int(m.group(3))*255/100)
        if m and (m.group(1) or m.group(2)):
            v=int(m.group(1) or m.group(2)); alpha=min(255,round(v*255/100))
    base=None
    if 'transparent' in toks or 'trance' in toks: return '#00000000' if 'transparent' in toks else '#80000000'
    if 'disabled' in toks: base='#9E9E9E'
    for t in reversed(toks):
        if base: break
        if t in NAMED: base=NAMED[t]
    if not base:
        jt=[t for t in toks if t in ('jam','accident','closure','congestion','regulation','diesel','octane','regular')]
        if jt: base={'jam':'#D32F2F','accident':'#C62828','closure':'#6A1B9A','congestion':'#F57C00','regulation':'#1565C0','diesel':'#2E7D32','octane':'#C62828','regular':'#F9A825'}[jt[-1]]
        elif 'pressed' in toks: base='#33000000'
        elif 'text' in toks or 'font' in toks or 'icon' in toks and 'background' not in toks:
            base='#FFFFFF' if 'white' in n else '#212121'
            if 'secondary' in toks or 'sub' in toks: base='#616161'
            if 'link' in toks or 'emphasis' in toks: base='#1565C0'
            if 'error' in toks: base='#C62828'
        elif any(t in toks for t in ('bg','background','back','fill','overlay','box','mask','surface')):
            base='#F5F5F5'
            if 'dark' in toks or 'max' in toks: base='#424242'
            if 'overlay' in toks or 'mask' in toks: base='#80000000'
        elif any(t in toks for t in ('divider','border','stroke','line','edge','track','scrollbar')):
            base='#BDBDBD'
        elif any(t in toks for t in ('primary','primarycolor','main','emphasis','thumb','highlight','accent','theme','secondary')) or 'primaryColor' in n:
            base='#1976D2'
        elif any(t in toks for t in ('jam','accident','closure','congestion')):
            base={'jam':'#D32F2F','accident':'#C62828','closure':'#6A1B9A','congestion':'#F57C00'}[[t for t in toks if t in ('jam','accident','closure','congestion')][-1]]
        elif 'pressed' in toks or 'ripple' in toks: base='#33000000'
        elif 'dark' in toks: base='#424242'
        elif 'light' in toks: base='#E0E0E0'
        else: base='#757575'
    if alpha is not None and len(base)==7: base='#%02X%s'%(alpha, base[1:])
    return base
def colors():
    L=['<?xml version="1.0" encoding="utf-8"?>','<resources>']
    for n in need('color'): L.append('    <color name="%s">%s</color>'%(n,color_for(n)))
    # theme colour attributes' values
    L.append('</resources>'); return '\n'.join(L)+'\n'
def dimen_for(n):
    toks=n.lower().split('_')
    isText=any(t in toks for t in ('text','font')) and ('size' in toks or 'font' in toks)
    if 'ratio' in toks: return None
    nums=[int(x) for x in re.findall(r'(\d+)(?:dp)?(?=_|$)', n)]
    v=None
    if nums and not re.search(r'level|type1|_1$', n): v=nums[-1]
    if isText:
        if v is None or v>40: v={'xxsmall':10,'xsmall':11,'small':12,'medium':14,'middle':14,'large':18}.get(toks[-1],14) if v is None else round(v/5)
        return '%dsp'%v
    if v is not None and 'line' in toks and 'height' in toks: v=v//3
    if v is None:
        if any(t in toks for t in ('height',)) : v=48
        elif any(t in toks for t in ('width','length')): v=160
        elif any(t in toks for t in ('size',)): v=40
        elif any(t in toks for t in ('radius',)): v=8
        elif any(t in toks for t in ('elevation',)): v=4
        elif any(t in toks for t in ('xxxl','xl')): v=32
        elif any(t in toks for t in ('lg','large')): v=24
        elif any(t in toks for t in ('sm','small','xsmall')): v=4
        elif 'border' in toks or 'stroke' in toks: v=1
        else: v=8
    return '%ddp'%v
def dimens():
    L=['<?xml version="1.0" encoding="utf-8"?>','<resources>']
    for n in need('dimen'):
        d=dimen_for(n)
        if d is None: L.append('    <item name="%s" format="float" type="dimen">0.5</item>'%n)
        else: L.append('    <dimen name="%s">%s</dimen>'%(n,d))
    L.append('</resources>'); return '\n'.join(L)+'\n'
def ids():
    L=['<?xml version="1.0" encoding="utf-8"?>','<resources>']
    for n in need('id'): L.append('    <item name="%s" type="id"/>'%n)
    L.append('</resources>'); return '\n'.join(L)+'\n'
def integers():
    vals={'spot_detail_offset_ratio_x':0,'route_result_offset_ratio_x':0,'snackbar_long_duration':3500,'my_route_title_text_max_count':50,'my_route_memo_text_max_count':200}
    L=['<?xml version="1.0" encoding="utf-8"?>','<resources>']
    for n in need('integer'): L.append('    <integer name="%s">%d</integer>'%(n,vals.get(n,0)))
    L+=['    <bool name="is_verup_mode">false</bool>','</resources>']
    return '\n'.join(L)+'\n'
def arrays():
    return '''<?xml version="1.0" encoding="utf-8"?>
<resources>
    <!-- Android Auto hosts allowed to bind, as "digest,package" -->
    <string-array name="hosts_allowlist_sample">
        <item>00:01:02:03:04:05:06:07:08:09:0a:0b:0c:0d:0e:0f:10:11:12:13:14:15:16:17:18:19:1a:1b:1c:1d:1e:1f,com.google.android.projection.gearhead</item>
    </string-array>
    <!-- Guide panel colour by distance to the guide point (metres): near, middle, far -->
    <array name="guide_background_colors">
        <item>@color/guide_list_highlight</item>
        <item>@color/guide_blue</item>
        <item>@color/guide_background_without_navi</item>
    </array>
    <integer-array name="guide_background_distance">
        <item>300</item>
        <item>1000</item>
        <item>3000</item>
    </integer-array>
    <string-array name="saved_route_tab_name_list">
        <item>My routes</item>
        <item>Favorites</item>
    </string-array>
    <string-array name="traffic_text_top_tabs">
        <item>Highway</item>
        <item>Ordinary road</item>
    </string-array>
    <string-array name="my_folder_tab_name_list">
        <item>Spots</item>
        <item>Routes</item>
    </string-array>
</resources>
'''
def attrs():
    return '''<?xml version="1.0" encoding="utf-8"?>
<resources>
    <!-- Theme colours the code resolves (values in themes.xml) -->
    <attr name="label_normal_low_background" format="color|reference"/>
    <attr name="label_normal_low_text_icon" format="color|reference"/>
    <attr name="label_route_highway_text_icon" format="color|reference"/>
    <attr name="label_route_ippan_text_icon" format="color|reference"/>
    <attr name="surface_background" format="color|reference"/>
    <attr name="surface_container_comp" format="color|reference"/>
    <attr name="tab_caution_avoidance_text_icon" format="color|reference"/>
    <attr name="text_emphasis_link" format="color|reference"/>
    <attr name="text_error" format="color|reference"/>
    <attr name="text_main" format="color|reference"/>
    <attr name="text_sub" format="color|reference"/>

    <declare-styleable name="IconWithTextListItemView">
        <attr name="backgroundColorRes" format="color|reference"/>
        <attr name="contentColorRes" format="color|reference"/>
        <attr name="subTextColorRes" format="color|reference"/>
    </declare-styleable>
    <!-- Read by index: 2 is an integer array of guidance image distances (metres) -->
    <declare-styleable name="NaviInteger">
        <attr name="naviGuidanceDistanceFirst" format="integer"/>
        <attr name="naviGuidanceDistanceSecond" format="integer"/>
        <attr name="naviGuidanceImageDistances" format="reference"/>
    </declare-styleable>
    <declare-styleable name="SoftwareKeyboardTheme">
        <attr name="windowEnterAnimation" format="reference"/>
        <attr name="windowExitAnimation" format="reference"/>
    </declare-styleable>
    <!-- Read by index: 0 bold, 1 unit string, 2 unit colour, 3 unit size, 4 value colour, 5 value size -->
    <declare-styleable name="UnitTextView">
        <attr name="bold" format="boolean"/>
        <attr name="unit" format="reference"/>
        <attr name="unitColor" format="reference"/>
        <attr name="unitSize" format="reference"/>
        <attr name="valueColor" format="reference"/>
        <attr name="valueSize" format="reference"/>
    </declare-styleable>
</resources>
'''
def themes():
    return '''<?xml version="1.0" encoding="utf-8"?>
<resources>
    <style name="BikeAppTheme" parent="Theme.MaterialComponents.Light.NoActionBar">
        <item name="colorPrimary">#1976D2</item>
        <item name="colorPrimaryDark">#0D47A1</item>
        <item name="colorAccent">#FF6F00</item>
        <item name="label_normal_low_background">#E0E0E0</item>
        <item name="label_normal_low_text_icon">#212121</item>
        <item name="label_route_highway_text_icon">#2E7D32</item>
        <item name="label_route_ippan_text_icon">#1565C0</item>
        <item name="surface_background">#FFFFFF</item>
        <item name="surface_container_comp">#F5F5F5</item>
        <item name="tab_caution_avoidance_text_icon">#E65100</item>
        <item name="text_emphasis_link">#1565C0</item>
        <item name="text_error">#C62828</item>
        <item name="text_main">#212121</item>
        <item name="text_sub">#616161</item>
    </style>
    <style name="OutlinedDialogTheme" parent="Theme.MaterialComponents.Light.Dialog.Alert"/>
    <style name="QuestionnaireDialogStyle" parent="Theme.MaterialComponents.Light.Dialog"/>
</resources>
'''
