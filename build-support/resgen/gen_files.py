import os, re, zlib, struct
from common import *
from gen_values import need, R, human
RES=ROOT+'/src/main/res'
def w(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path,'w').write(text)
HDR='<?xml version="1.0" encoding="utf-8"?>\n'
def anim_for(n):
    dur='500' if 'medium' in n else '250'
    if n.startswith('alpha_window_enter') : return '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromAlpha="0.0" android:toAlpha="1.0"/>'
    if n.startswith('alpha_window_exit'): return '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromAlpha="1.0" android:toAlpha="0.0"/>'
    if 'scale_to_hide' in n: return '<scale xmlns:android="http://schemas.android.com/apk/res/android" android:duration="250" android:fromXScale="1.0" android:toXScale="0.0" android:fromYScale="1.0" android:toYScale="0.0" android:pivotX="50%" android:pivotY="50%"/>'
    if 'scale_to_show' in n: return '<scale xmlns:android="http://schemas.android.com/apk/res/android" android:duration="250" android:fromXScale="0.0" android:toXScale="1.0" android:fromYScale="0.0" android:toYScale="1.0" android:pivotX="50%" android:pivotY="50%"/>'
    m={'hide_to_bottom':('0%','100%'),'hide_to_top':('0%','-100%'),'show_from_bottom':('100%','0%'),'show_from_top':('-100%','0%'),
       'text_switcher_from_bottom':('100%','0%'),'text_switcher_from_top':('-100%','0%'),'text_switcher_to_bottom':('0%','100%'),'text_switcher_to_top':('0%','-100%'),
       'move_hide':('0%','100%'),'move_show':('100%','0%')}
    for k,(a,b) in m.items():
        if n.startswith(k):
            return '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="%s" android:fromYDelta="%s" android:toYDelta="%s"/>'%(dur,a,b)
    return '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="250" android:fromAlpha="0.0" android:toAlpha="1.0"/>'
def anims():
    for n in need('anim'): w(f'{RES}/anim/{n}.xml', HDR+anim_for(n)+'\n')
MENU_TITLES={'menu_action_close':'Close','menu_action_delete':'Delete','menu_action_edit':'Edit','menu_action_help':'Help','menu_action_login':'Log in','menu_action_more':'More','menu_action_select_all':'Select all','menu_action_store':'Store','menu_action_sync':'Update','menu_action_traffic_calendar':'Traffic calendar','menu_action_traffic_text':'Traffic text','menu_action_update':'Update','menu_action_account_setting':'Account settings'}
MENU_ITEMS={'menu_close':['menu_action_close'],'menu_member':['menu_action_login'],'menu_my_page':['menu_action_more'],'menu_pop_up_my_page_free':['menu_action_login'],
 'menu_traffic_map':['menu_action_traffic_text','menu_action_update','menu_action_traffic_calendar','menu_action_help'],'menu_sync':['menu_action_sync'],'menu_store':['menu_action_store'],'menu_account_setting':['menu_action_account_setting'],
 'menu_my_folder':['menu_action_edit'],'menu_my_spot_edit':['menu_action_delete'],'menu_my_folder_list':['menu_action_edit'],'menu_delete_history':['menu_action_select_all'],
 'menu_group_drive_top':['menu_action_help'],'menu_group_drive_detail_leader':['menu_action_edit','menu_action_delete'],'menu_group_drive_detail_member':['menu_action_delete']}
def menus():
    for n in need('menu'):
        items=MENU_ITEMS.get(n,['menu_action_close'])
        popup = 'pop_up' in n
        body=''.join('    <item\n        android:id="@+id/%s"\n        android:title="%s"%s />\n'%(i,MENU_TITLES.get(i,human(i)), '' if popup else '\n        app:showAsAction="ifRoom"') for i in items)
        w(f'{RES}/menu/{n}.xml', HDR+'<menu xmlns:android="http://schemas.android.com/apk/res/android"\n    xmlns:app="http://schemas.android.com/apk/res-auto">\n'+body+'</menu>\n')
def xmls():
    d=[('campaign_off_peek',''),('data_local_push_first_weekend',''),('default_offer_id',''),('enable_app_open_ad','false'),
       ('group_drive_interval_time','0'),('group_drive_term_connect_count','0'),('interval_app_open_ad','0'),('license_updated_ver','4.6.0'),
       ('offline_data_meta',''),('positioning_error_count','0'),('positioning_error_distance','0'),('positioning_error_enabled','false'),
       ('positioning_log_enable','false'),('reroute_reproducibility','0'),('start_interval_from_install_app_open_ad','0')]
    body=''.join('    <entry>\n        <key>%s</key>\n        <value>%s</value>\n    </entry>\n'%kv for kv in d)
    w(f'{RES}/xml/remote_config_defaults.xml', HDR+'<!-- Remote config defaults: a fresh install (no forced update, no app-open ad). -->\n<defaultsMap>\n'+body+'</defaultsMap>\n')
def png(path, wd, ht, rgba):
    raw=b''.join(b'\x00'+bytes(rgba)*wd for _ in range(ht))
    def chunk(t,d): return struct.pack('>I',len(d))+t+d+struct.pack('>I',zlib.crc32(t+d)&0xffffffff)
    data=b'\x89PNG\r\n\x1a\n'+chunk(b'IHDR',struct.pack('>IIBBBBB',wd,ht,8,6,0,0,0))+chunk(b'IDAT',zlib.compress(raw))+chunk(b'IEND',b'')
    os.makedirs(os.path.dirname(path), exist_ok=True); open(path,'wb').write(data)
def others():
    w(f'{RES}/raw/flooded.json', '{"type":"FeatureCollection","features":[]}\n')
    png(f'{RES}/mipmap-mdpi/ic_launcher.png', 48, 48, (0x19,0x76,0xD2,0xFF))
if __name__=='__main__':
    import sys
    globals()[sys.argv[1]]()
