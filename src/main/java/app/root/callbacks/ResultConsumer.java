/*
 * RxJava Consumer adapter for user status answers; a non-null value of any other type fails the
 * cast with ClassCastException before the handler is reached.
 */
package app.root.callbacks;

/**
 * Passes each answer, cast to UserStatusCheckResponse, to MemberStatusCheckHandler.
 */
public final class ResultConsumer implements io.reactivex.functions.Consumer {

    public final MemberStatusCheckHandler resultHandler;

    public ResultConsumer(MemberStatusCheckHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public void accept(Object action) {
        resultHandler.invoke((com.sysazo.local.bike.data.account.UserStatusCheckResponse) action);
    }
}
