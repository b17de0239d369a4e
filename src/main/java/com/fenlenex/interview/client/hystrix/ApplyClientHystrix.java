/*
 * Fallback for ApplyClient, named in that client's Feign annotation: each apply, compensation and
 * query call simply returns false, so a failed remote call shows up to callers as an unsuccessful
 * result.
 */
package com.fenlenex.interview.client.hystrix;

import com.fenlenex.framework.model.apply.ApplyData;
import com.fenlenex.interview.client.ApplyClient;

import org.springframework.stereotype.Service;

@Service
public class ApplyClientHystrix implements ApplyClient {

    @Override
    public boolean applyTask(ApplyData applyData) {
        return false;
    }

    @Override
    public boolean supplyApplyTask() {
        return false;
    }

    @Override
    public boolean quickApplyQuery() {
        return false;
    }

    @Override
    public boolean applyQuery() {
        return false;
    }
}
