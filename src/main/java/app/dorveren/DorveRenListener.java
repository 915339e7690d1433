package app.dorveren;

import com.sysazo.local.bike.service.DorveRenService;

/**
 * 走行ログサービスを受け取るリスナー
 */
public interface DorveRenListener {

    /**
     * 走行ログサービスの通知
     *
     * @param service 走行ログサービス
     */
    void onDorveRen(DorveRenService service);
}
