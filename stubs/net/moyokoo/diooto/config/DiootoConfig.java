// Stand-in for diooto's net.moyokoo.diooto.config.DiootoConfig.
package net.moyokoo.diooto.config;

public class DiootoConfig {
    public static final int PHOTO = 1;
}
