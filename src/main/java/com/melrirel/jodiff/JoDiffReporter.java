package com.melrirel.jodiff;

import java.util.Map;

public interface JoDiffReporter<T> {

    default Map<String, Object> reportDiff(T oldObject) throws Exception {
        return JoDiff.pureCompare(oldObject, this);
    }

}
