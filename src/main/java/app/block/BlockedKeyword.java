/*
 * A keyword used to hide articles, with a counter of how many articles it blocked and the creation
 * time in epoch milliseconds. JSON uses the names a, b and t and skips unknown properties on read.
 * Equality and hashing use only the keyword, so two entries with different counts or times are
 * equal.
 */
package app.block;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 게시물을 걸러 내기 위한 클래스 제공
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlockedKeyword {
    /**
     * 차단 키워드
     */
    @JsonProperty("a")
    public String keyword;
    /**
     * 차단 횟수
     */
    @JsonProperty("b")
    public long blockedCount;
    /**
     * 저장시간
     */
    @JsonProperty("t")
    public long savedDate;

    public BlockedKeyword() {
    }

    /**
     * blockedCount starts at 0 and savedDate is set to the current time.
     */
    public BlockedKeyword(String keyword) {
        this.keyword = keyword;
        this.savedDate = System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BlockedKeyword.class != o.getClass()) return false;

        BlockedKeyword that = (BlockedKeyword) o;

        // keyword must be non-null here and in hashCode, or they throw.
        return keyword.equals(that.keyword);
    }

    @Override
    public int hashCode() {
        return keyword.hashCode();
    }

    @Override
    public String toString() {
        return "BlockKeyword{" +
                "keyword='" + keyword + '\'' +
                ", blockedCount=" + blockedCount +
                ", savedDate=" + savedDate +
                '}';
    }
}
