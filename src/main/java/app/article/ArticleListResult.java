package app.article;

import paging.PageRequest;

import java.util.List;

/**
 * lastRequest is the last request read, which differs from the request passed in when extra pages
 * were loaded.
 */
public class ArticleListResult {
    public List<Article> articles;
    public PageRequest lastRequest;

public ArticleListResult(List<Article> articles, PageRequest lastRequest) {
    this.articles = articles;
    this.lastRequest = lastRequest;
}
}
