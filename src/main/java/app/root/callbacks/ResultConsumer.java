package app.root.callbacks;

/**
 * Passes each action unchanged to MemberStatusCheckHandler, without casting it.
 */
public final class ResultConsumer implements io.reactivex.functions.Consumer {

    public final MemberStatusCheckHandler resultHandler;

    public ResultConsumer(MemberStatusCheckHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public void accept(Object action) {
        resultHandler.invoke(action);
    }
}
