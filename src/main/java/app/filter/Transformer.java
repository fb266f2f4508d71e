/*
 * Maps a filter result plus filter parameters to a filter result.
 */
package app.filter;

import app.api.FilterParams;

import app.result.FilterResult;

public interface Transformer {
    FilterResult transform(FilterResult filterResult, FilterParams filterParams);
}
