// Stand-in for Aria's task states (com.arialyy.aria.core.inf.IEntity, me.laoyuyu.aria:core, not served).
package com.arialyy.aria.core.inf;

public interface IEntity {
    int STATE_OTHER = -1;
    int STATE_FAIL = 0;
    int STATE_COMPLETE = 1;
    int STATE_STOP = 2;
    int STATE_WAIT = 3;
    int STATE_RUNNING = 4;
    int STATE_PRE = 5;
    int STATE_POST_PRE = 6;
    int STATE_CANCEL = 7;
}
