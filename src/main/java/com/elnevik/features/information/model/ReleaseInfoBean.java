package com.elnevik.features.information.model;

import com.elnevik.features.company.model.CompanyNewsBean;

/**
 * One of my company's posts: the same fields as a company news row (id, title, gmtCreated).
 */
public class ReleaseInfoBean extends CompanyNewsBean {
}
