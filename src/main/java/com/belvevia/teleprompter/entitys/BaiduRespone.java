/*
 * Holds a parsed service response: a generic result, an error message, an error number, a corpus
 * number and an untyped words_result, each reached through a getter and a setter of the same
 * snake_case name.
 */
package com.belvevia.teleprompter.entitys;

public class BaiduRespone<T> {
    private T result;
    private String err_msg;
    private String corpus_no;
    /**
     * A boxed Long, so an absent error number stays null rather than reading as 0.
     */
    private Long err_no;
    /**
     * Typed as Object, so any structure can be stored here with no fixed element type.
     */
    private Object words_result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public String getCorpus_no() {
        return corpus_no;
    }

    public void setCorpus_no(String corpus_no) {
        this.corpus_no = corpus_no;
    }

    public Long getErr_no() {
        return err_no;
    }

    public void setErr_no(Long err_no) {
        this.err_no = err_no;
    }

    public Object getWords_result() {
        return words_result;
    }

    public void setWords_result(Object words_result) {
        this.words_result = words_result;
    }
}
