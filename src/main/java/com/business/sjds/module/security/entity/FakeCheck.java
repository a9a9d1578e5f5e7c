package com.business.sjds.module.security.entity;

public class FakeCheck {
}
