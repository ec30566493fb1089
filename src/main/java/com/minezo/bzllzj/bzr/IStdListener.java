package com.minezo.bzllzj.bzr;

/**
 * Initialization callbacks, one no-argument method per reported stage or failure.
 */
public interface IStdListener {
    void notifyFirstInit();
    void notifyPreInitDone();
    void notifyInitDone();
    void notifyInitFail();
}
