/*
 * Holds the resume state of a suspended ResponseMapper.requestMedia call. On resume it saves the
 * value, sets the sign bit of resumeState and calls requestMedia again with a null argument and
 * this object. The key, source and value fields are never written in this class.
 */
package app.cache.network;

import network.dto.Success;

public final class FetchContinuation extends Nh.c_2 {
    public final ResponseMapper owner;
    public Object result;
    public int resumeState;
    public String key;
    public Success source;
    public Object value;

    public FetchContinuation(ResponseMapper responseMapper, Nh.c_2 continuation) {
        super(continuation);
        this.owner = responseMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into result.
        this.result = obj;
        // OR-ing sets only bit 31 and keeps the lower bits, so a stored step such as 2 becomes
        // Integer.MIN_VALUE | 2.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.requestMedia(null, this);
    }
}
