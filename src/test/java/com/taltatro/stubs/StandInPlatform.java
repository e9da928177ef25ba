package com.taltatro.stubs;

import com.zeroc.Ice.Communicator;

import org.junit.rules.ExternalResource;

/**
 * 测试类期间运行平台替身（@ClassRule）
 */
public class StandInPlatform extends ExternalResource {
    private Communicator communicator;

    @Override
    protected void before() throws Throwable {
        communicator = PlatformServer.start("stubs/attributes.txt");
    }

    @Override
    protected void after() {
        communicator.destroy();
    }
}
