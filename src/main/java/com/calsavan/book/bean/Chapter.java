package com.calsavan.book.bean;

/**
 * 章节：key 为 RSA 加密的 AES 密钥（可为空），content 为正文（key 为空时是明文）
 */
public class Chapter {
    private String key;
    private String content;

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }

    /**
     * Only the content can be replaced. key keeps the value it was read with.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
