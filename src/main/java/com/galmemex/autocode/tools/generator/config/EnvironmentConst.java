/*
 * Deployment-mode values; with DEV, Gen skips copying bundled templates.
 */
package com.galmemex.autocode.tools.generator.config;

public final class EnvironmentConst {
    /**
     * 项目方式部署
     */
    public static final String DEV = "dev";
    /**
     * jar包方式部署
     */
    public static final String JAR = "jar";
}
