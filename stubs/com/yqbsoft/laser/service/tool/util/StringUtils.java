package com.yqbsoft.laser.service.tool.util;

/**
 * Stand-in for the laser framework's StringUtils, which no registry serves: commons-lang3's.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
