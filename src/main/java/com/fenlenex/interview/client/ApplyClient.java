package com.fenlenex.interview.client;

import com.fenlenex.framework.model.apply.ApplyData;
import com.fenlenex.interview.client.hystrix.ApplyClientHystrix;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * apply
 */
@FeignClient(value = "server-interview", contextId = "applyClient", fallback = ApplyClientHystrix.class)
public interface ApplyClient {

    /**
     * Start apply task
     */
    @RequestMapping(value = "/server-interview/application/applyTask", method = RequestMethod.POST)
    boolean applyTask(@RequestBody ApplyData applyData);

    /**
     * Compensation task
     */
    @RequestMapping(value = "/server-interview/application/supplyApplyTask", method = RequestMethod.POST)
    boolean supplyApplyTask();

    /**
     * Quick apply query
     */
    @RequestMapping(value = "/server-interview/application/quickApplyQuery", method = RequestMethod.POST)
    boolean quickApplyQuery();

    /**
     * Apply query
     */
    @RequestMapping(value = "/server-interview/application/applyQuery", method = RequestMethod.POST)
    boolean applyQuery();
}
