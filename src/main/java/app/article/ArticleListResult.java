package app.article;

import paging.PageRequest;

import java.util.List;

/**
 * pageInfo is the last request read, which differs from the request passed in when extra pages
 * were loaded.
 */
public class ArticleListResult {
    public List<Article> articles;
    public PageRequest pageInfo;

public ArticleListResult(List<Article> articles, PageRequest pageInfo) {
    this.articles = articles;
    this.pageInfo = pageInfo;
}
}
