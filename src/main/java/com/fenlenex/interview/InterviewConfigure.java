package com.fenlenex.interview;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Module quick-start class
 */
@ComponentScan
@Configuration
@EnableFeignClients
public class InterviewConfigure {
}
