package cn.renrador.model.entity;

/**
 * The status part of a server reply, e.g. {"status":1}.
 */
public class Head {

    public int status;
}
